package purchase.ui

import androidx.lifecycle.flowWithLifecycle
import app.util.CoroutineUtils

class DialogStateCollector(private val dialogFragment: ValueAddedDialog) {
    /**
     * Each state that passes the lifecycle gate is handed to refreshDialog for this dialog.
     */
    suspend fun collect() {
        // Only collected while the dialog is at least STARTED
        CoroutineUtils.collectWith(CoroutineUtils.toFlow(dialogFragment.viewModel.loading.flow).flowWithLifecycle(dialogFragment.lifecycle, androidx.lifecycle.Lifecycle.State.STARTED)) { refreshDialog(it, dialogFragment) }
    }
}
