package app.flow

import app.player2.AudioPlayer
import app.viewmodel.VoiceListViewModel

// Branch 20 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with VoiceListViewModel alone.
fun ProviderLambda(capture: VoiceListViewModel, argIndex: Int): () -> Any? = {
        AudioPlayer(capture, true)
}
