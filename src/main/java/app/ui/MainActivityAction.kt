/*
 * Wraps MainActivity actions in a no-argument function chosen by kind: open the text editor over
 * the tabs, put fresh tabs back, run MainActivity.handleAction, or get the HomeViewModel. Kinds 0
 * to 2 return Unit, and any other kind returns the view model.
 */
package app.ui

import app.voice.TextEditFragment
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.ui.main.MainActivity

class MainActivityAction(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0, 1, 2 -> {
                when (kind) {
                    0 -> activity.supportFragmentManager.beginTransaction().apply {
                        add(activity.binding.container.id, TextEditFragment(), null)
                        // first throws NoSuchElementException if no MainTabsFragment is in the
                        // manager, so the tabs must be added before kind 0 runs.
                        hide(activity.supportFragmentManager.fragments.first { it is MainTabsFragment })
                        // The back-stack entry lets back pop the editor and show the hidden tabs
                        // again.
                        addToBackStack(TextEditFragment::class.simpleName)
                        commit()
                    }
                    1 -> activity.supportFragmentManager.beginTransaction().apply {
                        setTransition(4099)
                        // replace removes whatever fragments are in the container, including an
                        // open editor, and puts a new MainTabsFragment there.
                        replace(activity.binding.container.id, MainTabsFragment::class.java, null)
                        commit()
                    }
                    else -> MainActivity.handleAction(activity)
                }
                Unit
            }
            else -> ViewModelProviderHelper(activity).get(HomeViewModel::class.java)
        }
    }
}
