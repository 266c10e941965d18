/*
 * Handles each TTS state for the main activity in two separate passes. A failed result first shows
 * a recharge dialog, a one-button dialog or a text message, depending on its code. Then a loading
 * state shows the activity's TTS dialog, and any other state dismisses it.
 */
package app.ui

import androidx.core.view.isVisible
import app.tts.TtsFailedResult
import app.tts.TtsResult2
import app.tts.TtsStartLoading
import app.util.AppHelpers
import app.voice2.CommonUtils
import voice.VoiceTypeSet
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.R
import com.melvaria.common.ui.CommonDialog

class TtsStateHandler(
    private val activity: MainActivity,
) : suspend (TtsResult2) -> Unit {
    override suspend operator fun invoke(value: TtsResult2) {
        val state = value
        when (state) {
            is TtsFailedResult -> {
                val message = state.getMessage()
                when (state.code) {
                    // Codes 2 and 3 open the recharge dialog and pass it the failure message.
                    2, 3 -> AppHelpers.showRechargeDialog(
                        CommonUtils.route, activity, 4,
                        "PURCHASE_PREFER_BENEFIT_CHAR", message, 4
                    )

                    // Code 5 shows the message in a CommonDialog whose OK button only dismisses
                    // it.
                    5 -> {
                        val dialog = CommonDialog(activity)
                        dialog.setContentText(state.getMessage())
                        val okAction: (android.app.Dialog) -> Unit = { it.dismiss() }
                        dialog.positiveResId = R.string.dialog_ok
                        dialog.onPositiveListener = okAction
                        dialog.show()
                    }

                    else -> AppHelpers.showTextDefault(message, null, 14)
                }
            }
        }
        // This second when runs for every state, so a failure also dismisses the TTS dialog after
        // its message is shown.
        when (state) {
            is TtsStartLoading -> {
                val plan = state.ttsPlan
                // A loading state requires the activity's ttsDialog to be set already, because a
                // null there throws NullPointerException.
                val dialog = activity.ttsDialog!!
                // The hint is shown for the listed voice types and for plan 9
                val showHint = VoiceTypeSet.values.contains(plan) || plan == 9
                dialog.binding.clHint.isVisible = showHint

                dialog.show()
            }

            else -> activity.ttsDialog?.dismiss()
        }
    }
}
