package app.flow

import app.ixnenex.CloneEventHandler
import app.ixnenex.CloneImportViewModel
import app.ixnenex.UploadStateLambda

// Branch 8 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with CloneImportViewModel alone.
fun ProviderLambda(capture: CloneImportViewModel, argIndex: Int): () -> Any? = {
        val viewModel = capture as CloneImportViewModel
        CloneEventHandler(
            com.bumptech.glide.d_2.q(viewModel),
            UploadStateLambda(viewModel, 0)::invoke
        )
}
