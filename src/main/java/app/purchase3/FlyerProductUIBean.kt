/*
 * Holds a flyer SKU with preformatted prices; original price is optional.
 */
package app.purchase3

import com.melvaria.common.reposity.bean.FlyerPurchaseSku

data class FlyerProductUIBean(
    val bean: FlyerPurchaseSku,
    val originPriceText: String?,
    val currentPriceText: String
)
