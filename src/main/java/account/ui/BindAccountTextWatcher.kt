package account.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.melvaria.android.user.activity.BindAccountActivity

/** type 0 watches the email field, 1 the password field: the field's error hint goes and the button follows whether it is filled. */
class BindAccountTextWatcher(
    private val activity: BindAccountActivity,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding
        (if (type == 0) binding.tvEmailErrorHint else binding.tvPwdErrorHint).visibility = View.GONE
        binding.btnBind.isEnabled = !s.isNullOrEmpty()
    }
}
