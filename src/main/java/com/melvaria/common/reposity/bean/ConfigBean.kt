/*
 * Pairs a list of config items with an integer default config index.
 */
package com.melvaria.common.reposity.bean

data class ConfigBean(
    val configs: List<ConfigItemBean>,
    val defaultConfigIndex:Int
)
