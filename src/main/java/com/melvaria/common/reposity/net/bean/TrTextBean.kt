/*
 * Pairs a title with a description, both as non-null Strings.
 */
package com.melvaria.common.reposity.net.bean

data class TrTextBean(val desc: String, val title: String)
