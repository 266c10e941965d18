/*
 * Finishes the activity on any click. The mode picks a branch, but both branches call finish, so
 * every mode behaves the same.
 */
package app.purchase2

import android.view.View
import com.melvaria.android.purchase.WelfareActivity

class FinishOnClickListener(
    private val activity: WelfareActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
    }
}
