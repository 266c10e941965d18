package com.melvaria.common.reposity.bean

/**
 * 克隆订阅方案
 * @property [plan] 方案
 * @property [cost] 方案消耗
 * @property [validityPeriod] 使用方案的有效时长，如：1周、1月、1年
 */
data class CloneSubscriptionPlan(
    val plan: Int,
    val cost: Long,
    val validityPeriod: String
)
