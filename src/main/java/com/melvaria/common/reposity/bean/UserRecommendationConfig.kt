/*
 * Pairs a given coin amount with a single ISku value.
 */
package com.melvaria.common.reposity.bean

data class UserRecommendationConfig(val givenCoins: Long, val skuInfo: ISku)
