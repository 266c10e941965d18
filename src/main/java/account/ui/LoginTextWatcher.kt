/*
 * Cleans up login and registration text as it is typed. The type number picks the field: 0 is
 * email, 1 is password, 2 is password confirmation, and anything else is name. Spaces are
 * stripped, or text is cut to a limit, by writing the cleaned text back with setText and moving
 * the cursor to the end. When this watcher is attached to that same field, the rewrite triggers
 * another pass on the cleaned text.
 */
package account.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.melvaria.android.user.activity.LoginActivity

/** 登录界面的文本监听器 */
internal class LoginTextWatcher(
    private val activity: LoginActivity,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                if (s != null && s.contains(" ")) {
                    activity.binding.etEmail.setText(s.toString().replace(" ", ""))
                    activity.binding.etEmail.setSelection(activity.binding.etEmail.length())
                } else {
                    LoginActivity.showTip(activity.binding.tvEmailTip, View.GONE, null)
                    activity.validateForm()
                }
            }

            1 -> {
                // 如果有空格，则去掉空格
                if (s != null && s.contains(" ")) {
                    activity.binding.etPwd.setText(s.toString().replace(" ", ""))
                    activity.binding.etPwd.setSelection(activity.binding.etPwd.length())
                }
                // Space-free text over 16 characters keeps its first 16, so 20 typed characters
                // become 16. Unlike the email and confirm branches, this one always hides the tip
                // and validates, even when spaces were found.
                if (s != null && !s.contains(" ") && s.length > 16) {
                    activity.binding.etPwd.setText(s.toString().substring(0, 16))
                    activity.binding.etPwd.setSelection(activity.binding.etPwd.length())
                }
                LoginActivity.showTip(activity.binding.tvPwdTip, View.GONE, null)
                activity.validateForm()
            }

            2 -> {
                if (s != null && s.contains(" ")) {
                    activity.binding.etPwdConfirm.setText(s.toString().replace(" ", ""))
                    activity.binding.etPwdConfirm.setSelection(activity.binding.etPwdConfirm.length())
                } else {
                    // The confirmation is capped at 16 like the password. The cursor goes straight
                    // to index 16, which is the new length.
                    if (s != null && s.length > 16) {
                        activity.binding.etPwdConfirm.setText(s.toString().substring(0, 16))
                        activity.binding.etPwdConfirm.setSelection(16)
                    }
                    LoginActivity.showTip(activity.binding.tvPwdConfirmTip, View.GONE, null)
                    activity.validateForm()
                }
            }

            else -> {
                // 注册界面姓名不能超过80个字符
                if (s != null && s.length > 80) {
                    // A cut to 80 keeps indices 0 to 79, so an 85-character name loses its last 5
                    // characters.
                    activity.binding.etName.setText(s.toString().substring(0, 80))
                    activity.binding.etName.setSelection(activity.binding.etName.length())
                }
                LoginActivity.showTip(activity.binding.tvNameTip, View.GONE, null)
                activity.validateForm()
            }
        }
    }
}
