package app.account.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** An edit of the verification code hides the invalid-code error that the last attempt showed. */
class VerifyCodeTextWatcher(private val fragment: DeleteAccountFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.tvError.visibility = View.GONE
    }
}
