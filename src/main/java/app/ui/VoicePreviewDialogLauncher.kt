/*
 * Shows a non-cancelable voice-preview message dialog as one step of a FragmentQueue, moving the
 * queue on when the positive button is pressed or the dialog is dismissed.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import app.banner.MessageDialog
import app.media2.FragmentQueueAction
import com.melvaria.android.R
import com.melvaria.android.user.R as accountR
import com.melvaria.base.util.FragmentQueue

/**
 * 试听弹窗
 */
internal class VoicePreviewDialogLauncher : FragmentQueueAction {

    override fun execute(queue: FragmentQueue) {
        // When the referenced FragmentManager is gone, no dialog is shown and this step does not
        // call queue.next.
        val fragmentManager = queue.fragmentRef.get() as FragmentManager? ?: return

        MessageDialog().apply {
            resetContent(R.string.title_voice_preview_dialog)
            setCancelable(false)
            canceledOnTouchOutside = false
            // positive button text
            positiveRes = accountR.string.mine_buy
            // positive button handling
            onPositive = {
                queue.next()
            }
            // dialog close handling
            onDismiss = {
                queue.next()
            }
            show(fragmentManager)
        }
    }
}
