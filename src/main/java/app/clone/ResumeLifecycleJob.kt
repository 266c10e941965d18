package app.clone

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ResumeLifecycleJob(private val fragment: IxneNexFragment) {

    // Runs the resumed-state job each time the fragment reaches RESUMED
    suspend operator fun CoroutineScope.invoke() {
        // repeatOnLifecycle cancels this block on leaving RESUMED and runs it again on the next
        // resume.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.permissionDialogCoroutine()
        }
    }
}
