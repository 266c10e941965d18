/*
 * Holds a purchase activity with its real price, optional origin price and validity flag.
 */
package app.ui

import com.melvaria.common.reposity.bean.PurchaseActivityWrapper

data class ActivityBean(
    val activityInfo: PurchaseActivityWrapper,
    val realPrice: String,
    val originPrice: String?,
    val isValid: Boolean
)
