package app.viewmodel

import androidx.lifecycle.Lifecycle
import app.util.CoroutineUtils
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope

class StabilityObserver(private val fragment: VoiceSettingsDialog) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Suspends while collection runs. Each emitted stability value, null included, goes to
        // StabilityUiCollector.
        CoroutineUtils.collect(
            d_2.k(
                fragment.vm.stabilityFlow,
                fragment.lifecycle,
                Lifecycle.State.STARTED
            ),
            collector = StabilityUiCollector(fragment)::invoke
        )
    }
}
