/*
 * Immutable holder for lifetime and subscription SKU lists, a default index into each, and an
 * optional offer icon.
 */
package com.melvaria.common.reposity.bean

data class PurchaseConfig(
    val lifetimeSkus: List<LifetimeBean>,
    val subscriptionSkus: List<SubscriptionBean>,
    val defaultLifetimeSelectIndex: Int,
    val defaultSubscriptionSelectIndex: Int,
    val offerIcon:String?=null
)
