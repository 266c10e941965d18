/*
 * Data holder for a label's numeric id, description text and URL.
 */
package com.melvaria.common.reposity.bean

data class Label(val id: Int,
                 val description: String,
                 val url:String)
