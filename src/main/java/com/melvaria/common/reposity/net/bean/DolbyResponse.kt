/*
 * Network response with a type string and a url that may be null.
 */
package com.melvaria.common.reposity.net.bean

data class DolbyResponse(
    val url: String?,
    val type:String
)
