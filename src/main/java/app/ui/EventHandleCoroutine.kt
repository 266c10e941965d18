package app.ui

import app.purchase.PurchaseLauncher
import voice.VoiceTypeSet
import b6.a_2

class EventHandleCoroutine(private val fragment: VoiceoverFragment) : suspend (ViewEvent) -> Unit {
    override suspend fun invoke(event: ViewEvent) {
        // Any other event type is ignored.
        if (event !is SaveParameterEvent) return
        (fragment.viewModel as MainViewModel).let { viewModel ->
            val parameter = event.parameter
            // The final flag is true only when the parameter type is in VoiceTypeSet.types.
            a_2.R(
                com.bumptech.glide.d_2.q(viewModel), null, 0, SaveRecordSuspend(
                    true, PurchaseLauncher.toBean(
                        parameter
                    ), parameter.type in VoiceTypeSet.types
                ), 3
            )
        }
    }
}
