/*
 * Wraps a description text with its list of per-country subscription details.
 */
package com.melvaria.common.reposity.bean

data class CloneSubscriptionInfo(
    val desc: String,
    val data: List<CloneSubscriptionDetail>
)
