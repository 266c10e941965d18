/*
 * One callable type covers two dialog actions, chosen by id. Id 0 passes an event name to b_2.o;
 * any other id casts its argument to CommonDialog and dismisses it. The companion object holds one
 * instance of each.
 */
package app.voice

import app.viewmodel.VoiceSettingsDialog
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.ui.CommonDialog

class SettingsDialogLambda(val id: Int) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (id) {
            0 -> b_2.o("MultiTTS_Setting_Defalut")
            else -> (receiver as CommonDialog).dismiss()
        }
    }

    companion object {
        val DEFAULT_ACTION: (VoiceSettingsDialog) -> Unit = SettingsDialogLambda(0)
        val CANCEL_ACTION: (CommonDialog) -> Unit = SettingsDialogLambda(1)
    }
}
