/*
 * Recommendation entry with given coins, two ids and a cycle index, scoped to countries.
 */
package com.melvaria.common.reposity.bean

data class UserRecommendation(
    override val countries: List<String>,
    val givenCoins: Long,
    val lifetimeId: Int,
    val subscriptionId: Int,
    val subscriptionCycleIndex: Int,
) : CountryFilter
