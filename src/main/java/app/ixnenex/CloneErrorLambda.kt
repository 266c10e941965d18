/*
 * Builds a CloneWarnItem from a failed clone's error code, or closes a message dialog and forwards
 * an autoplay flag. The shared type, code and target fields carry different things in each mode.
 */
package app.ixnenex

import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.common.R as CommonR
import app.banner.MessageDialog
import kotlin.jvm.internal.Lambda
import app.voice2.CommonUtils

/**
 * The constructor fixes the mode. Type 0 turns an error code into a CloneWarnItem. Type 1 closes a
 * MessageDialog and sets autoplay (through the Voiceover page's view model, see CloneErrorRetry.kt).
 */
class CloneErrorLambda : Lambda<Any>, Function1<Any?, Any> {
    /**
     * Set to 0 or 1 by whichever constructor ran.
     */
    val type: Int
    /**
     * In mode 0, the error code to translate; in mode 1, the dialog option, where only 4 passes
     * true to the setter.
     */
    val code: Int
    /**
     * In mode 0, a CloneEntry whose plan is reported; in mode 1, the autoplay setter.
     */
    val target: Any

    constructor(code: Int, entry: CloneEntry) : super(1) {
        type = 0
        this.code = code
        target = entry
    }

    constructor(setAutoPlay: (Boolean) -> Unit, option: Int) : super(1) {
        type = 1
        target = setAutoPlay
        code = option
    }

    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                val entry = value as CloneEntry
                // Yields the hint text and the button text, and only the network-style codes get a
                // button label. Example: 503 falls in 500..599 and gives the network error with
                // the retry label, while 20015 gives the unknown-error text and an empty button.
                val (hintText, btnText) = when (code) {
                    20010 -> CommonUtils.getString(CommonUtils.appContext, R.string.experience_clone_voice_error_1) to ""
                    20011 -> CommonUtils.getString(CommonUtils.appContext, R.string.experience_clone_voice_error_2) to ""
                    20012 -> CommonUtils.getString(CommonUtils.appContext, R.string.experience_clone_voice_error_3) to ""
                    20013 -> CommonUtils.getString(CommonUtils.appContext, R.string.experience_clone_voice_error_4) to ""
                    20014 -> CommonUtils.getString(CommonUtils.appContext, R.string.experience_clone_voice_error_5) to ""
                    20002 -> CommonUtils.getString(CommonUtils.appContext, R.string.experience_clone_voice_error_6) to ""
                    -10,
                    -1,
                    in 500..599 -> CommonUtils.getString(CommonUtils.appContext, CommonR.string.error_network) to
                        CommonUtils.getString(CommonUtils.appContext, CommonR.string.retry)
                    else -> CommonUtils.getString(CommonUtils.appContext, CommonR.string.error_un_know) to ""
                }
                // The plan comes from the constructor's entry, while the item's fields come from
                // the entry passed to invoke.
                b_2.p("fail_clone", "plan" to (target as CloneEntry).plan, "reason" to hintText)
                CloneWarnItem(
                    entry.ttsModel, entry.cloneName, entry.cloneDesc, hintText, btnText
                )
            }
            else -> {
                val dialog = value as MessageDialog
                dialog.dismiss()
                (target as (Boolean) -> Unit)(code == 4)
                Unit
            }
        }
    }
}
