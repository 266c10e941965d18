/*
 * Describes a failed synthesis as a numeric code plus the TtsMode, an optional audio Uri and an
 * optional message. getMessage turns it into user text. A custom message wins; otherwise the code
 * picks a string resource, and unknown codes fall back to a generic failure string.
 */
package app.tts

import android.net.Uri
import app.voice2.CommonUtils
import com.melvaria.android.R

data class TtsFailedResult(
    val code: Int,
    override val ttsType: TtsMode,
    val audioUri: Uri? = null,
    val customMessage: String? = null,
) : TtsResult2 {

    /**
     * Returns a copy, so the original keeps its message.
     */
    fun withCustomMessage(message: String?): TtsFailedResult =
        copy(customMessage = message)

    fun getMessage(): String {
        if (customMessage != null) {
            return customMessage
        }
        // For example, code 30002 maps to error_text_too_long, and code 999 falls to
        // error_synthesize_fail_other.
        val res = when (code) {
            ERROR_NETWORK ->
                com.melvaria.common.R.string.error_network

            ERROR_INSUFFICIENT_BALANCE ->
                com.melvaria.common.R.string.error_synthesize_fail_insufficient

            ERROR_PAID_COIN_NEEDED ->
                if (ttsType == TtsMode.Multiple)
                    R.string.error_synthesize_multi_fail_paid_coin
                else
                    R.string.error_synthesize_fail_paid_coin

            ERROR_RATE_LIMIT ->
                R.string.error_synthesize_fail_rate_limit

            ERROR_BANNED_WORD ->
                R.string.error_synthesize_fail_banned_word

            ERROR_LOGIN_EXPIRED ->
                com.melvaria.common.R.string.login_expired

            ERROR_VOICE_MODEL_CONFLICT ->
                com.melvaria.common.R.string.error_task_in_progress

            ERROR_TEXT_TOO_LONG ->
                com.melvaria.common.R.string.error_text_too_long

            ERROR_LANGUAGE_NOT_SUPPORT ->
                com.melvaria.common.R.string.error_language_not_support

            ERROR_VOICE_NOT_SUPPORT ->
                com.melvaria.common.R.string.error_voice_violation

            ERROR_TEXT_VIOLATION ->
                com.melvaria.common.R.string.error_text_violation

            else ->
                R.string.error_synthesize_fail_other
        }
        // The resource is resolved against the application context, so the text follows the app's
        // current locale resources.
        return CommonUtils.appContext.getString(res)
    }

    override fun toString(): String =
        "Failed(code=$code, ttsType=$ttsType, audioUri=$audioUri, customMessage=$customMessage)"

    /**
     * Codes 1 to 10 are small, and the others are larger service codes; getMessage only matches
     * these exact values.
     */
    companion object {
        const val ERROR_NETWORK = 1
        const val ERROR_INSUFFICIENT_BALANCE = 2
        const val ERROR_PAID_COIN_NEEDED = 3
        const val ERROR_RATE_LIMIT = 4
        const val ERROR_BANNED_WORD = 5
        const val ERROR_LOGIN_EXPIRED = 10
        const val ERROR_TEXT_TOO_LONG = 30002
        const val ERROR_LANGUAGE_NOT_SUPPORT = 30008
        const val ERROR_VOICE_NOT_SUPPORT = 40012
        const val ERROR_TEXT_VIOLATION = 40015
        const val ERROR_VOICE_MODEL_CONFLICT = 400004
    }
}
