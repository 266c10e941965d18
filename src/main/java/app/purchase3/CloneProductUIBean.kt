/*
 * Pairs a SKU with its display texts and an optional discount price that has its own SKU info.
 */
package app.purchase3

import com.melvaria.common.reposity.bean.SKUInfoBean

data class CloneProductUIBean(
    override val skuInfo: SKUInfoBean,
    val title: String,
    val currentPrice: String,
    val desc: String,
    val discountPrice: String?,
    val discountSkuInfo: SKUInfoBean?
) : SkuItem()
