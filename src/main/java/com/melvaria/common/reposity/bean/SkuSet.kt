/*
 * Groups lifetime items and subscription items into two separate lists.
 */
package com.melvaria.common.reposity.bean

data class SkuSet(
    val lifetime: List<LifetimeBean>,
    val subscriptions: List<SubscriptionBean>,
)
