/*
 * Holds the display fields for one SKU offer together with the SKUBean that a purchase click uses.
 */
package app.purchase2

import com.ellerix.membership.api.bean.SKUBean

data class WelfareUIBean(
    val skuId: String,
    val givenCoins: Long,
    val purchaseCoins: Long,
    val price: String,
    val coinsText: String,
    val skuBean: SKUBean
)
