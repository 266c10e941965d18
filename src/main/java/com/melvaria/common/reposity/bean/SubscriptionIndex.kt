/*
 * Links a SKU id to integer label, title and unit indexes.
 */
package com.melvaria.common.reposity.bean

data class SubscriptionIndex(
    val sku_id: Int,
    val label_index: Int,
    val title_index: Int,
    val unit_index: Int
)
