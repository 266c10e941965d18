/*
 * Dialog click listener whose action is set by clickAction: 0 dismisses the dialog, 1 launches the
 * settings update, and any other value launches ViewModelObserveCoroutine.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.flow.DispatchLambda
import app.util.CoroutineUtils

class SettingsClickListener(
    val target: VoiceSettingDialog,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> target.dismiss()
            1 ->{target.viewModel.launch(UiCallbacks.updateSettingsState)}

            else -> {
                val viewModel = target.viewModel
                // When the job completes, its cause, or null after normal completion, is passed to
                // DispatchLambda(target, 15).
                CoroutineUtils.launch(viewModel.viewModelScope, null, 0, ViewModelObserveCoroutine(viewModel), 3)
                    .invokeOnCompletion { DispatchLambda(target, 15)(it) }
            }
        }
    }
}
