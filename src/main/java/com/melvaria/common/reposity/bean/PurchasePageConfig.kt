/*
 * Pairs a list of tab data with the index of the default tab.
 */
package com.melvaria.common.reposity.bean

data class PurchasePageConfig(
    val tabDataList: List<TabData>,
    val defaultTabIndex: Int,
)
