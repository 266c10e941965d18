/*
 * Fragment-queue step that shows the privacy dialog when the queue interrupts into it. It first
 * sets a flag in the account preferences. Then, only if the queue's fragment reference still
 * yields a FragmentManager, it shows the dialog under its class name and registers a
 * FragmentQueueCallback for this step and queue.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import app.account2.Analytics
import app.media2.FragmentQueueAction
import app.ui2.FragmentQueueCallback
import com.melvaria.base.util.FragmentQueue
import java.util.concurrent.CopyOnWriteArrayList

class PrivacyDialogShower : FragmentQueueAction {

    /**
     * The dialog is built on the first read of value, and later reads return that same instance,
     * so repeated interrupts show one dialog object.
     */
    internal val dialogLazy : Lazy<PrivacyDialog> = lazy(PrivacyDialogFactory.FACTORY)

    override fun onQueueInterrupt(queue : FragmentQueue) {
        val preferences = Analytics
            .getInstance()
            .accountPreference()
        preferences.putBoolean("BOOL_AGREE_PRIVACY_86", true)
        preferences.commit()

        val fragmentManager = queue.fragmentRef.get() as FragmentManager?
        if (fragmentManager != null) {
            dialogLazy
                .value
                .show(fragmentManager, PrivacyDialog::class.simpleName)

            // Adds the queue callback to the fragment manager's callback list
            fragmentManager
                .registerFragmentLifecycleCallbacks(FragmentQueueCallback(this, queue, 1), false)
        }
    }
}
