/*
 * Copies each edit of a line into its item's speechText and calls setUpdate(2) on the adapter's
 * callback.
 */
package app.voice

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(val adapter: MultiVoiceAdapter, val item: MultiVoiceItem) :
    TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val newStr = editable.toString()
        // Blankness is compared before speechText is overwritten, so updateEmptyState runs only
        // when a line goes from blank to non-blank or back. For example, typing "a" into a
        // whitespace-only line triggers it.
        val changedEmptyState = newStr.isBlank() != item.speechText.isBlank()

        item.speechText = newStr

        if (changedEmptyState) {
            adapter.updateEmptyState()
        }
        adapter.callback.setUpdate(2)
    }
}
