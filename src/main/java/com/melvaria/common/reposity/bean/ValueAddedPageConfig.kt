/*
 * Holds page tabs, the starting tab's index and discounted SKU entries.
 */
package com.melvaria.common.reposity.bean

data class ValueAddedPageConfig(
    val tabDataList: List<TabData>,
    val defaultTabIndex: Int,
    val discountProductList: List<SKUInfoBean>,
)
