package app.purchase3

import com.melvaria.common.reposity.bean.FlyerPurchaseSku
import com.melvaria.common.reposity.bean.SKUInfoBean

/** A package row of the purchase page: its SKU, cycle title, shown and struck prices, and benefit lines (shown, text). */
data class ProductUiBean(
    val skuInfo: SKUInfoBean,
    val title: String,
    val currentPrice: String?,
    val originalPrice: String?,
    val benefits: List<Pair<Boolean, String>>,
)

/** A package of the flyer purchase page: its SKU and the average prices (struck and real) shown for it. */
data class FlyerProductUiBean(val sku: FlyerPurchaseSku, val averagePrice: String?, val realAverage: String)
