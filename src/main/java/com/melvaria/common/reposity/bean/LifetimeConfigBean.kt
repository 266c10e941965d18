/*
 * Country-scoped config holding lifetime SKU indexes and a selection order number.
 */
package com.melvaria.common.reposity.bean

data class LifetimeConfigBean(
    override val countries: List<String>,
    val lifetime_indexes: List<LifetimeIndex>,
    val lifetime_select_order: Int,
) : CountryFilter
