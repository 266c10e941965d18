/*
 * Animates a progress bar on the looper's thread: message 0 resets it to zero and calls onStart,
 * and message 1 steps it one unit toward targetProgress, reposting every 10 ms.
 */
package app.ui.helpers

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melvaria.common.ui.view.SmoothProgressBar

class ProgressHandler(
    private val progressBar: SmoothProgressBar,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        when (msg.what) {
            0 -> {
                progressBar.progress = 0
                progressBar.onStart?.invoke(progressBar)
            }
            1 -> {
                /*
                * 目標値まで1ずつ進め、未達なら10ms後に再送する
                *
                * */
                var shouldRecall = false

                if (progressBar.progress < progressBar.targetProgress) {
                    progressBar.progress = (progressBar.progress + 1)
                    if (progressBar.progress < progressBar.targetProgress) {
                        shouldRecall = true
                    }
                } else {
                    // At or past the target, progress snaps to targetProgress, so a lowered target
                    // jumps down without animation.
                    progressBar.progress = progressBar.targetProgress
                }

                // With target and max both 100, the step from 99 to 100 calls onFinish and sends
                // no further message.
                if (progressBar.progress >= progressBar.max) {
                    progressBar.onFinish?.invoke(progressBar)
                } else if (shouldRecall) {
                    val message = Message()
                    message.what = 1
                    this.sendMessageDelayed(message, 10)
                }
            }
        }
    }
}
