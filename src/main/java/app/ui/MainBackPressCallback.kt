/*
 * Implements double-back-to-exit for the main tabs screen. A back press on any tab but the first
 * returns to tab 0. On tab 0, the first press shows a quit tip, and a second press inside the
 * window finishes the activity. lastBackPressTime is the only state and carries over between
 * presses.
 */
package app.ui

import com.melvaria.android.R
import share.toast.TextRequest
import share.toast.PlatformShareUtil
import androidx.activity.OnBackPressedCallback

/**
 * Passing true means the callback takes every back press while it is registered.
 */
class MainBackPressCallback(private val fragment: MainTabsFragment) : OnBackPressedCallback(true) {

    /**
     * Starts at 0, so the first press on tab 0 is always far outside the two-second window.
     */
    private var lastBackPressTime = 0L

    override fun handleOnBackPressed() {
        val binding = fragment.getBinding()
        if (binding.viewpager.currentItem != 0) {
            // Returning to the first tab leaves the exit timer untouched.
            binding.indicator.selectTab(binding.indicator.getTabAt(0), true)
        } else {
            val currentTime = System.currentTimeMillis()
            // A second back press within two seconds closes the app
            if (currentTime - lastBackPressTime <= 2000) {
                fragment.requireActivity().finish()
            } else {
                // Example: a press at 10000 stores 10000. A press at 11500 gives 1500, which is
                // within 2000, so the activity finishes. A press at 12500 gives 2500, so the tip
                // shows again.
                lastBackPressTime = currentTime
                val toastText = fragment.getString(R.string.tip_quit_app)
                val request = TextRequest()
                request.content = toastText
                request.type = 0
                PlatformShareUtil.show(request)
            }
        }
    }
}
