/*
 * Groups a list of LayeredConfigBean entries under one title string.
 */
package com.melvaria.common.reposity.bean

data class ConfigItemBean(
    val title:String,
    val list:List<LayeredConfigBean>,
)
