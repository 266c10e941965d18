/*
 * Selects DeleteAccountFragment behaviour by caseId: case 0 requests a verification code, 2 fits
 * the layout to a keyboard height, and 3 drives the countdown. Cases 1, 4, 5 and any other value
 * answer try-again dialogs. It reads and writes the owner's countdownSeconds, countdownTimer and
 * binding, plus the companion's lastSendTime.
 */
package app.account.ui

import androidx.lifecycle.viewModelScope
import app.flow.DispatchLambda
import app.media2.LoopTimer
import com.melvaria.base.R
import com.melvaria.common.ui.CommonDialog
import countdown.CountdownTextRunnable
import app.util.CoroutineUtils
import java.util.TimerTask

class DeleteAccountLambda(
    private val owner: DeleteAccountFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    /**
     * Cases 1, 4 and 5 resubmit and dismiss the dialog; any other case, including 6, calls
     * dispatchResult(9, null) without dismissing it.
     */
    private fun handleDialogAction(dialog: CommonDialog) {
        when (caseId) {
            1 -> { // cancel
                DeleteAccountFragment.submitVerifyCode(owner)
                dialog.dismiss()
            }

            4 -> { // try again (611)
                DeleteAccountFragment.submitVerifyCode(owner)
                dialog.dismiss()
            }

            5 -> { // try again (612)
                DeleteAccountFragment.submitVerifyCode(owner)
                dialog.dismiss()
            }

            else -> { // close
                owner.viewModel.dispatchResult(9, null)
            }
        }
    }

    override operator fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val v = p1 as android.view.View
                val now = System.currentTimeMillis()
                // Only request a new code when no countdown is running and the last request is over a minute old
                if (owner.countdownTimer.state.get() != 2 && DeleteAccountFragment.lastSendTime + 60000 < now) {
                    val viewModel = owner.viewModel
                    val job = CoroutineUtils.launch(viewModel.viewModelScope) { app.account.CancelAccountEmail(viewModel)(this) }
                    // Both handlers run once the job finishes, whether it completed, failed or was
                    // cancelled; now goes to VerifyCodeSentHandler as the time of this request.
                    job.invokeOnCompletion(DispatchLambda(viewModel, 28)::invoke)
                    job.invokeOnCompletion(VerifyCodeSentHandler(owner, now))
                }
            }

            1 -> handleDialogAction(p1 as CommonDialog)
            2 -> {
                // A positive height becomes the first child's bottom padding and posts a scroll to
                // y=300. Zero or negative restores dp_10 padding and scrolls to the top.
                val keyboardHeight = (p1 as Number).toInt()
                if (keyboardHeight > 0) {
                    val view = owner.binding.root.getChildAt(0)
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        keyboardHeight
                    )
                    // Posted, so the scroll runs in a later UI-thread step after the padding
                    // change.
                    owner.binding.root.post(DeleteAccountRunnable(owner, 0))
                } else {
                    val view = owner.binding.root.getChildAt(0)
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        owner.getDimensionOffset(R.dimen.dp_10)
                    )
                    val root = owner.binding.root
                    root.smoothScrollTo(0, 0)
                }
            }

            3 -> {
                val t = p1 as LoopTimer
                owner.countdownSeconds -= 1
                // Example: starting from 60, the sixtieth call reaches 0. Unless state is 0, it
                // then cancels the current TimerTask and moves state from 2 to 1, and it posts the
                // label reset; every call before it posts the remaining seconds.
                if (owner.countdownSeconds == 0) {
                    val s = t.state
                    if (s.get() != 0) {
                        val task = t.currentTask.get() as TimerTask?
                        task?.cancel()
                        s.compareAndSet(2, 1)
                    }
                    // Text updates are posted so they run on the view's UI thread whichever thread
                    // calls case 3.
                    owner.binding.tvGetVerifyCode.post(DeleteAccountRunnable(owner, 1))
                } else {
                    owner.binding.tvGetVerifyCode.post(
                        CountdownTextRunnable(
                            owner.countdownSeconds,
                            owner,
                            2
                        )
                    )
                }
            }

            4 -> handleDialogAction(p1 as CommonDialog)
            5 -> handleDialogAction(p1 as CommonDialog)
            else -> handleDialogAction(p1 as CommonDialog)
        }
    }
}
