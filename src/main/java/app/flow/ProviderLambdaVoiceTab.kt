package app.flow

import app.ui.PageChangeCallback
import app.ui.VoiceTabAdapter

// Branch 13 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with VoiceTabAdapter alone.
fun ProviderLambda(capture: VoiceTabAdapter, argIndex: Int): () -> Any? = {
        PageChangeCallback(
            (capture as VoiceTabAdapter)
        )
}
