/*
 * Keeps a PlayButton's label in step with its state flow: each emitted info is mapped to a stop,
 * convert or play string, and the text is rebuilt through buildSpannable with a PlayButtonAction
 * of kind 1, 2 or 3 so the matching drawable is added. As an extension on CoroutineScope,
 * collectState must be called within a scope.
 */
package ui.lambda

import com.melvaria.android.R
import com.melvaria.android.ui.view.PlayButton
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import spannable.SpanText as CrashLogger

class PlayButtonCollector(private val button: PlayButton) {

    suspend fun CoroutineScope.collectState() {
        CoroutineUtils.collectFlow(button.state) { info ->
            val flags = info.flags
            // Bit 2 selects the stop label; bits 1 and 4 select the convert label.
            val isRunning = (flags and 2) != 0
            val shouldStop = isRunning
            // Stop wins over convert: flags 3 shows stop, flags 5 shows convert, and flags 0 or 8
            // show play.
            if (shouldStop) {
                button.text = CrashLogger.buildSpannable(button.context.getString(R.string.stop), PlayButtonAction(button, 1))
            } else {
                val showArrow = (flags and 1) != 0 ||
                        (flags and 4) != 0
                if (showArrow) {
                    button.text = CrashLogger.buildSpannable(button.context.getString(R.string.convert_btn), PlayButtonAction(button, 2))
                } else {
                    button.text = CrashLogger.buildSpannable(button.context.getString(R.string.play), PlayButtonAction(button, 3))
                }
            }
        }
    }
}
