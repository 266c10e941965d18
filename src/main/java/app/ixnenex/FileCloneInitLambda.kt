/*
 * One Function0 does one of three jobs, chosen by kind. Kind 0 launches the experience-clone
 * coroutine in the activity's scope, kind 1 builds a non-focusable tips popup, and any other value
 * fetches the CloneImportViewModel.
 */
package app.ixnenex

import android.view.LayoutInflater
import android.widget.PopupWindow
import app.util.CoroutineUtils
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.FileCloneActivity

class FileCloneInitLambda(
    private val activity: FileCloneActivity,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            CoroutineUtils.launch(
                CoroutineUtils.scopeOf(activity),
                block = StartExperienceCloneLambda(activity)
            )
            // Returned so that every branch yields a value of type Any.
            Unit
        }
        1 -> {
            val popupView = LayoutInflater.from(activity).inflate(R.layout.bubble_tips_up, null)
            // Both sizes are -2, which is wrap_content.
            PopupWindow(popupView, -2, -2, true).also { popup ->
                popup.setOutsideTouchable(false)
                popup.setFocusable(false)
                // Measured with unspecified specs so its width and height are known before it is
                // positioned.
                popup.contentView.measure(0, 0)
            }
        }
        else -> {
            ViewModelProviderHelper(activity).get(CloneImportViewModel::class.java)
        }
    }
}
