/*
 * Records fine-tune permission, verification failures and attempt count, request flag and state.
 */
package com.melvaria.common.reposity.net.bean

data class FineTuning (
    val is_allowed_to_fine_tune: Boolean,
    val verification_failures: List<String>,
    val fine_tuning_requested: Boolean,
    val verification_attempts_count: Int,
    val finetuning_state: String
)
