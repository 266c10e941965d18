package recharge

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Closes the purchase screen (kind 0) once its last page is popped off the back stack. */
class BackStackListener(private val activity: FragmentActivity, private val kind: Int) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.backStackEntryCount == 0) activity.finish()
    }
}
