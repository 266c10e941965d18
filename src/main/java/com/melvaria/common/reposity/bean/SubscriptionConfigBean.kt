/*
 * Country-filtered config listing subscription indexes and an integer selection order.
 */
package com.melvaria.common.reposity.bean

data class SubscriptionConfigBean(
    override val countries: List<String>,
    val subscription_indexes: List<SubscriptionIndex>,
    val subscription_select_order: Int
) : CountryFilter
