package app.navigation

import androidx.fragment.app.FragmentManager
import com.melvaria.android.user.activity.UserInfoActivity

/** Every account page stands on the back stack, so once the last one is popped nothing is left to show: the screen closes. */
class UserInfoBackStackListener(private val activity: UserInfoActivity, private val kind: Int) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.backStackEntryCount == 0) activity.finish()
    }
}
