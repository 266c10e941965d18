/*
 * Result of a clone request, with voice id, display name, plan, key index, sample text and locale.
 * The companion holds integer codes whose names describe duplicate files and size or duration
 * limits.
 */
package com.melvaria.common.reposity.net.bean

data class ExperienceCloneResponse(
    val voiceId: String,
    val display_name: String,
    val plan: Int,
    val key_index: String,
    val sample_txt: String,
    val locale: String
) {
    companion object {
        const val CODE_DUPLICATE_FILES = 20002
        const val CODE_LARGER_THAN_11_MB = 20014
        const val CODE_LARGER_THAN_50_MB = 20013
        const val CODE_LONGER_THAN_1_HOUR = 20011
        const val CODE_SHORTER_THAN_2_SEC = 20010
        const val CODE_SMALLER_THAN_5_KB = 20012
    }
}
