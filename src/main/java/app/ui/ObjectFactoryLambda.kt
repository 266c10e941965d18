/*
 * Builds one of two objects for the home view model. An itemCount of 0 yields a VoiceRepository
 * tied to viewModelScope, and any other value yields an AudioPlayer.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.voice.VoiceRepository
import app.player2.AudioPlayer

class ObjectFactoryLambda(
    private val viewModel: HomeViewModel,
    private val itemCount: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (itemCount) {
            // Coroutines launched in viewModelScope end when the view model is cleared.
            0 -> VoiceRepository(
                viewModel.viewModelScope
            )
            else -> AudioPlayer(viewModel, false)
        }
    }
}
