/*
 * Keeps the reset-password form's error tips in step with typing: the activity attaches one
 * watcher per field, and each acts only once the text has changed.
 */
package account.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.melvaria.android.user.activity.ResetPasswordActivity

/** type selects the field: 0 email, 1 code, 2 password, 3 confirmation. An edit hides that field's tip and rechecks submit. */
class ResetPasswordTextWatcher(
    private val activity: ResetPasswordActivity,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding
        // Any type other than 0, 1 or 2 falls to the confirmation tip, so an unexpected value
        // hides that tip.
        when (type) {
            0 -> binding.tvEmailTip
            1 -> binding.tvVerifyCodeTip
            2 -> binding.tvPwdTip
            else -> binding.tvConfirmPwdTip
        }.isVisible = false
        activity.updateSubmitButton()
    }
}
