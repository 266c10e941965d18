/*
 * Bundles SKU info with a display title, prices and optional benefit lines.
 */
package app.purchase3

import com.melvaria.common.reposity.bean.SKUInfoBean

data class ProductUIBean(
    val skuInfo: SKUInfoBean,
    val title: String,
    val currentPrice: String,
    val originalPrice: String?,
    val benefitsDescriptions:List<String>?
)
