/*
 * A one-argument callback whose kind picks a branch: kind 0 reports the button's running state to
 * its click handler, and kinds 1, 2 and any other value pass the pause, arrow or play drawable to
 * a SpannableBuilder's addDrawable.
 */
package ui.lambda

import com.melvaria.android.ui.view.PlayButton
import spannable.SpannableBuilder

class PlayButtonAction(
    private val button: PlayButton,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val info = button.state.value
                // Running means the value 2 is set in flags; for example flags 3 gives true and
                // flags 5 gives false.
                val isRunning = (info.flags and 2) != 0
                val onClick = button.onClick
                if (onClick != null) {
                    onClick.invoke(isRunning)
                }
            }
            1 -> {
                val drawable = button.pauseDrawable
                // A null handler or drawable is skipped without error, and the cast to
                // SpannableBuilder happens only when the drawable exists.
                if (drawable != null) {
                    (value as SpannableBuilder).addDrawable(drawable, 0)
                }
            }
            2 -> {
                val drawable = button.arrowDrawable
                if (drawable != null) {
                    (value as SpannableBuilder).addDrawable(drawable, 0)
                }
            }
            else -> {
                val drawable = button.playDrawable
                if (drawable != null) {
                    (value as SpannableBuilder).addDrawable(drawable, 0)
                }
            }
        }
    }
}
