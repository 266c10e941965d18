package purchase.ui

import app.util.CoroutineUtils

class DialogStateCollector(private val dialogFragment: ValueAddedDialog) {
    /**
     * Each state that passes the lifecycle gate is handed to refreshDialog for this dialog.
     */
    suspend fun collect() {
        // Only collected while the dialog is at least STARTED
        CoroutineUtils.collectWith(com.bumptech.glide.d_2.k(CoroutineUtils.toFlow(dialogFragment.viewModel.loading.flow), dialogFragment.lifecycle, androidx.lifecycle.Lifecycle.State.STARTED)) { refreshDialog(it, dialogFragment) }
    }
}
