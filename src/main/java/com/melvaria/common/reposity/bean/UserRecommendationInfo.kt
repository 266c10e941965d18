/*
 * Wraps a list of UserRecommendation entries in one container object.
 */
package com.melvaria.common.reposity.bean

data class UserRecommendationInfo(
    val data: List<UserRecommendation>,
)
