/*
 * Posts each edit's text on the view and cancels the edit before it, so only the last edit in a
 * burst reaches the action.
 */
package debounce

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Hands the text to [action] once typing in [view] has rested for [delayMs] (while [enabled]). */
class DebouncedTextWatcher(
    private val enabled: Boolean,
    private val action: (CharSequence?) -> Unit,
    private val view: View,
    private val delayMs: Long
) : TextWatcher {
    private var pending: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!enabled) return
        // Example with delayMs 300: edits at 0, 100 and 200 ms each cancel the one before, so the
        // action runs once, near 500 ms.
        pending?.let(view::removeCallbacks)
        // The Editable keeps changing while the user types, so its text is copied into a String
        // now.
        val text = s?.toString()
        pending = Runnable { action(text) }.also { view.postDelayed(it, delayMs) }
    }
}
