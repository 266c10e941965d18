package app.flow

import app.clone.IxneNexFragment
import app.clone.VoiceTabState

// Branch 14 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with IxneNexFragment alone.
fun ProviderLambda(capture: IxneNexFragment, argIndex: Int): () -> Any? = {
        VoiceTabState(
            (capture as IxneNexFragment)
        )
}
