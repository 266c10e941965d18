package app.flow

import androidx.lifecycle.viewModelScope
import app.ixnenex.CloneEventHandler
import app.ixnenex.CloneImportViewModel
import app.ixnenex.UploadStateLambda

// Branch 8 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with CloneImportViewModel alone.
fun ProviderLambda(capture: CloneImportViewModel, argIndex: Int): () -> Any? = {
        val viewModel = capture as CloneImportViewModel
        CloneEventHandler(
            viewModel.viewModelScope,
            UploadStateLambda(viewModel, 0)::invoke
        )
}
