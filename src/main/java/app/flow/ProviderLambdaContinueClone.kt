package app.flow

import app.ui.MainViewModel
import app.ui2.ContinueCloneDialog
import app.voice2.ViewModelProviderHelper as ModelProvider

// Branch 10 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with ContinueCloneDialog alone.
fun ProviderLambda(capture: ContinueCloneDialog, argIndex: Int): () -> Any? = {
        val activity = (capture as ContinueCloneDialog).requireActivity()
        // Uses the host activity as owner rather than the dialog itself; requireActivity
        // throws if the dialog is detached.
        ModelProvider(activity).get(MainViewModel::class.java)
}
