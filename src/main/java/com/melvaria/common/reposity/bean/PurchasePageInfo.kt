/*
 * Carries one list of lifetime config beans and one of subscription config beans as a single
 * value.
 */
package com.melvaria.common.reposity.bean

data class PurchasePageInfo (
    val lifetimeList: List<LifetimeConfigBean>,
    val subscriptionList: List<SubscriptionConfigBean>,
)
