/*
 * One titled tab of SKU entries with an optional default SKU id.
 */
package com.melvaria.common.reposity.bean

data class TabData(
    val title: String,
    val list: List<SKUInfoBean>,
    val defaultSkuId: String?
)
