/*
 * Reacts to integer events from the bind-account screen: 0 closes the screen with a success
 * result, 1 shows a network error message, and 2 to 4 reveal an inline error hint under a field.
 * Codes outside 0 to 4 fall through the when and do nothing.
 */
package account.ui

import android.app.Activity
import android.view.View
import app.util.showTextDefault
import com.melvaria.android.user.activity.BindAccountActivity
import com.melvaria.android.user.databinding.ActivityBindAccountBinding
import com.melvaria.common.R

class BindAccountErrorHintCollector(
    private val activity: BindAccountActivity
) : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        when (p1) {
            0 -> {
                // The result is set before finish so the calling screen receives RESULT_OK when
                // this one closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            1 -> showTextDefault(activity.getString(R.string.error_network))

            // Codes 2 and 3 share the password hint view, so whichever arrives last decides its
            // text, and nothing here hides the hint again.
            2 -> {
                val i = BindAccountActivity.DEFAULT_TOP_INSET
                (activity.binding as ActivityBindAccountBinding).tvPwdErrorHint.visibility =
                    View.VISIBLE

                (activity.binding as ActivityBindAccountBinding).tvPwdErrorHint.setText(
                    R.string.email_incorrect
                )
            }

            3 -> {
                val i = BindAccountActivity.DEFAULT_TOP_INSET
                (activity.binding as ActivityBindAccountBinding).tvPwdErrorHint.visibility =
                    View.VISIBLE

                (activity.binding as ActivityBindAccountBinding).tvPwdErrorHint.setText(
                    R.string.pwd_valid
                )
            }

            4 -> {
                val i = BindAccountActivity.DEFAULT_TOP_INSET
                (activity.binding as ActivityBindAccountBinding).tvEmailErrorHint.visibility =
                    View.VISIBLE

                (activity.binding as ActivityBindAccountBinding).tvEmailErrorHint.setText(
                    R.string.email_invalid
                )
            }
        }
    }
}
