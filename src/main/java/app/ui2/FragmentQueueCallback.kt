/*
 * Lifecycle listener that advances a FragmentQueue when the dialog it watches is destroyed. Mode 0
 * watches the dialog of a ContinueCloneQueueItem, and any other mode watches the dialog of a
 * PrivacyDialogShower. In both cases it unregisters itself before finishing, so the queue advances
 * once per dialog.
 */
package app.ui2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.PrivacyDialogShower
import app.media2.FragmentQueueAction
import com.melvaria.base.util.FragmentQueue

class FragmentQueueCallback(val callback: FragmentQueueAction, val fragmentQueue: FragmentQueue, val mode: Int) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        when (mode) {
            0 -> {
                val continueCallback: ContinueCloneQueueItem = callback as ContinueCloneQueueItem
                // Other fragments destroyed under the same manager are ignored because of this
                // identity check.
                if (continueCallback.dialog.value == f) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    val args: Bundle? = f.arguments
                    // When the dialog's arguments hold KEY_CONTINUE as true, pending items are
                    // dropped; for example, a queue of three entries keeps only its first.
                    if (args != null && args.getBoolean("KEY_CONTINUE")) {
                        val queue = fragmentQueue.orderQueue
                        if (queue.size > 1) {
                            // keep only the head of the queue
                            val firstItem = queue.poll()
                            queue.clear()
                            queue.add(firstItem)
                        }
                    }
                    // Finishing runs for both answers, so the queue moves on whether the user
                    // continued or discarded.
                    fragmentQueue.finishCurrent()
                }
            }

            else -> {
                val privacyCallback: PrivacyDialogShower = callback as PrivacyDialogShower
                if (privacyCallback.dialogLazy.value == f) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    fragmentQueue.finishCurrent()
                }
            }
        }
    }
}
