/*
 * Groups subscription plans with the countries they apply to, exposed through CountryFilter.
 */
package com.melvaria.common.reposity.bean

data class CloneSubscriptionDetail(
    override val countries: List<String>,
    val plans: List<CloneSubscriptionPlan>
) : CountryFilter
