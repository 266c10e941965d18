/*
 * Handles clicks for a CommonEditDialog, chosen by kind: 0 takes focus off the input, 1 hands the
 * current text to the dialog's validator, and any other value runs the close listener.
 */
package app.banner

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.melvaria.common.ui.CommonEditDialog

class CommonEditClickListener(private val dialog: CommonEditDialog, private val kind: Int) :
        View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Drop focus from the input and hide the keyboard.
            0 -> dialog.currentFocus?.takeIf { it === dialog.binding.et }?.let { v ->
                v.clearFocus()
                // This only runs when the focused view is the input itself, and the keyboard is
                // hidden using that input's window token.
                ContextCompat.getSystemService(dialog.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            1 -> {
                val s = dialog.binding.et.string
                // The third argument counts code points, not UTF-16 chars, so a surrogate-pair
                // emoji counts once: "a😀" has length 3 but a count of 2.
                dialog.onInputValidator?.invoke(
                    dialog,
                    s,
                    s.codePointCount(0, s.length)
                )
            }
            else -> dialog.closeListener?.invoke(dialog)
        }
    }
}
