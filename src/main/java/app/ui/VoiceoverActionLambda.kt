/*
 * Packs several VoiceoverFragment callbacks into one Function1. switchId picks the behavior, and
 * the single argument is cast to whatever that callback receives: a dialog, an inset size or a
 * clicked View. invoke handles the dialog and inset ids itself and passes every remaining id to
 * onViewClick, which in turn sends unmatched ids to the recharge dialog. An argument of the wrong
 * type fails with ClassCastException.
 */
package app.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.banner.MessageDialog
import app.util.CoroutineUtils
import app.tts.TtsMode
import app.util.AppHelpers
import app.account2.AppNavigator
import app.voice2.ViewModelProviderHelper
import com.melvaria.base.R
import com.melvaria.common.ui.CommonDialog
import kotlin.jvm.internal.Lambda

/**
 * VoiceoverFragment 中的回调：
 *  - switchId 0/1: MessageDialog 的确认回调，关闭对话框后调用 setAutoPlay(true/false)
 *  - switchId 2: 底部 inset 变化时更新 keyboardInset 并调整 btnConvert 的底部边距
 *  - switchId 3..6 及其他: View 点击处理
 *  - switchId 7: CommonDialog 的确认回调，清空输入框后关闭对话框
 */
internal class VoiceoverActionLambda(
    private val fragment: VoiceoverFragment,
    private val switchId: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (switchId) {
            0 -> onConfirm(p1 as MessageDialog)
            1 -> onConfirm(p1 as MessageDialog)
            2 -> {
                // Taking a Number accepts both integer and floating insets, and toInt truncates
                // any fraction.
                val bottom = (p1 as Number).toInt()
                fragment.viewModel.keyboardInset.value = bottom
                val it = fragment.binding.btnConvert
                (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Example: with bottom 300 and lastInsets.bottom 48, the margin is 252 plus
                    // dp_10 in pixels. A zero or negative bottom restores dp_26, and a null
                    // lastInsets counts as 0.
                    bottomMargin = if (bottom <= 0) {
                        fragment.getDimensionOffset(R.dimen.dp_26)
                    } else {
                        bottom - (fragment.lastInsets?.bottom ?: 0) + fragment.getDimensionOffset(R.dimen.dp_10)
                    }
                    // Reassigning layoutParams makes the view request a new layout, so the changed
                    // margin takes effect.
                    it.layoutParams = this
                }
            }
            7 -> {
                val it = p1 as CommonDialog
                // The nested binding reaches the inner EditText, and its text is cleared before
                // the dialog is dismissed.
                fragment.binding.etText.binding.etText.text.clear()
                it.dismiss()
            }
            else -> onViewClick(p1 as View)
        }
    }

    private fun onViewClick(it: View) {
        when (switchId) {
            3 -> {
                fragment.viewModel.onResult(4, null)
            }

            4 -> {
                fragment.viewModel.onResult(2, null)
            }

            5 -> {
                val userParameter = fragment.viewModel.userParameter
                // Without a userParameter the click does nothing: neither the check nor the dialog
                // runs.
                if (userParameter != null) {
                    val stateViewModel = ViewModelProviderHelper(fragment).get(StateViewModel::class.java)
                    // The check runs in the scope of the StateViewModel obtained for this
                    // fragment. The dialog is shown right after the launch, without waiting for
                    // the check to finish.
                    CoroutineUtils.launch(
                        stateViewModel.viewModelScope,
                        null,
                        0,
                        ContainsCheckLambda(stateViewModel, userParameter),
                        3
                    )
                    VoiceSettingsDialog().show(fragment.childFragmentManager)
                }
            }

            6 -> {
                val viewModel = fragment.viewModel
                // FileActionLambda runs in the view model's scope, so it is cancelled when that
                // view model is cleared.
                CoroutineUtils.launch(
                    viewModel.viewModelScope,
                    null,
                    0,
                    FileActionLambda(TtsMode.Single, viewModel),
                    3
                )
            }

            else -> {
                // Ids 3 to 6 are handled above, and any other id that reaches this method opens
                // the recharge dialog.
                AppHelpers.showRechargeDialog(app.voice2.CommonUtils.route, fragment.requireActivity())
            }
        }
    }

    private fun onConfirm(it: MessageDialog) {
        // Id 0 turns auto play on, and any other id that reaches here, which in practice is only
        // 1, turns it off. The dialog is dismissed first in both cases.
        when (switchId) {
            0 -> {
                it.dismiss()
                fragment.viewModel.setAutoPlay(true)
            }

            else -> {
                it.dismiss()
                fragment.viewModel.setAutoPlay(false)
            }
        }
    }
}
