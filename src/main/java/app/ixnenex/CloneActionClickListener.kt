/*
 * Handles clicks on the clone choice screen, routing each one by the kind fixed at construction.
 */
package app.ixnenex

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.android.ui.ixnenex.VoiceCloningActivity
import kotlinx.coroutines.launch

/** The clone choice screen's buttons: 0 back, 1 clone by recording (AddIxneNexActivity), 2 clone from files. */
class CloneActionClickListener(private val activity: VoiceCloningActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            // Opens the recording screen on top of this one, which stays in the back stack.
            1 -> activity.startActivity(Intent(activity, AddIxneNexActivity::class.java))
            else -> activity.lifecycleScope.launch { CloneFileLogLambda(activity).invoke(this) }
        }
    }
}
