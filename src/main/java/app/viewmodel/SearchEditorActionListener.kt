/*
 * Treats the keyboard's search action as a tap on the search button, then hides the soft keyboard.
 * Any other action returns false so it gets default handling.
 */
package app.viewmodel

import androidx.core.content.ContextCompat
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(private val fragment: SelectVoiceFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.binding.btnSearch.performClick()
            // The context is null once the fragment is detached; the search click still runs, but
            // the keyboard is left as it is.
            fragment.context?.let {
                fragment.binding.etSearch.requestFocus()
                val inputMethodManager = ContextCompat.getSystemService(it, InputMethodManager::class.java)
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(fragment.binding.etSearch.windowToken, 0)
                }
            }
            true
        } else {
            false
        }
    }
}
