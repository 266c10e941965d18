/*
 * Wraps a list of conversion results. Companion constants are integer codes for trial, coin and
 * empty-content cases.
 */
package com.melvaria.common.reposity.net.bean

data class ExperienceCloneTTSResponse(
    val convert_result: List<ExperienceCloneTTSResultResponse>
) {
    companion object {
        const val CODE_TRAIL_LIMIT = 30004
        const val CODE_NO_PAID_COIN = 30007
        const val CODE_CONTENT_EMPTY = 30006
    }
}
