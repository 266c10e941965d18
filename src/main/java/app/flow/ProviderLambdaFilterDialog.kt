package app.flow

import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.FilterDialogFragment
import app.viewmodel.VoiceListViewModel
import app.voice2.ViewModelProviderHelper as ModelProvider

// Branch 18 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with FilterDialogFragment alone.
fun ProviderLambda(capture: FilterDialogFragment, argIndex: Int): () -> Any? = {
        val target = capture as FilterDialogFragment
        // Prefers the parent fragment as owner and falls back to the activity when the
        // dialog has no parent.
        val owner: ViewModelStoreOwner = target.parentFragment ?: target.requireActivity()
        ModelProvider(owner).get(VoiceListViewModel::class.java)
}
