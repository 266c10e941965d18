/*
 * Restyles tab labels between the selected and unselected states with the two sizes, and does
 * nothing on reselection. Selecting the second tab without an account opens the login screen after
 * the selected style is applied.
 */
package app.clone

import com.google.android.material.tabs.TabLayout
import com.melvaria.android.user.activity.LoginActivity
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import app.account2.AccountManager

class TabSwitchListener(val fragment: IxneNexFragment, val minTextSize: Float, val maxTextSize: Float) :
    OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
        IxneNexFragment.applyTabTextStyle(tab, minTextSize, maxTextSize, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        IxneNexFragment.applyTabTextStyle(tab, minTextSize, maxTextSize, true)
        // Position 1 is the only tab that requires an account.
        if (!AccountManager.hasAccount() && tab.getPosition() == 1) {
            // 去登录
            LoginActivity.start(
                fragment.requireContext()
            )
        }
    }
}
