package app.ui

import app.voice.VoiceRepository
import app.retrofit.scope.MelvaRiaDatabaseAccess

class ObjectFactoryLambda(
    private val viewModel: HomeViewModel,
    private val itemCount: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // itemCount selects the object: 0 builds a VoiceRepository, any other value obtains a
        // player.
        return when (itemCount) {
            0 -> VoiceRepository(
                com.bumptech.glide.d_2.q(viewModel)
            )
            else -> MelvaRiaDatabaseAccess.obtainPlayer(viewModel, false)
        }
    }
}
