/*
 * Queue step that shows the continue-clone dialog at most once while the shared continuing flag
 * stays true. Any later call skips straight to finishing the current queue item. The first call
 * registers a FragmentQueueCallback in mode 0 so that the queue advances once the dialog fragment
 * is destroyed.
 */
package app.ui2

import androidx.fragment.app.FragmentManager
import app.media2.FragmentQueueAction
import com.melvaria.base.util.FragmentQueue
import java.util.concurrent.CopyOnWriteArrayList

class ContinueCloneQueueItem : FragmentQueueAction {
    val dialog: Lazy<ContinueCloneDialog> = lazy(ContinueCloneDialogFactory)
    override fun show(fragmentQueue: FragmentQueue) {
        if (continuing) {
            fragmentQueue.finishCurrent()
            return
        }
        val fragmentManager: FragmentManager? = fragmentQueue.fragmentRef.get() as FragmentManager?
        if (fragmentManager != null) {
            dialog.value.show(fragmentManager)
            continuing = true
            val callback: FragmentQueueCallback = FragmentQueueCallback(this, fragmentQueue, 0)
            fragmentManager.registerFragmentLifecycleCallbacks(callback, false)
        }
    }

    companion object {
        /** Whether the continue-clone dialog has already been shown. */
        @JvmField
        var continuing: Boolean = false
    }
}
