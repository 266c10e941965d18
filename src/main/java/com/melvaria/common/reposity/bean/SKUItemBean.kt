/*
 * Pairs an item id with an optional price-label kind and discount group id.
 */
package com.melvaria.common.reposity.bean

data class SKUItemBean(
    val id: String,
    //标识sku价格标签的种类
    val labelId: Int?,
    val discountId: String?,
)
