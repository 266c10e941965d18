package app.viewmodel

import androidx.lifecycle.Lifecycle
import app.util.CoroutineUtils
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope

class SimilarityObserver(private val fragment: VoiceSettingsDialog) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Suspends while collection runs. Each emitted similarity value, null included, goes to
        // SimilarityUiCollector.
        CoroutineUtils.collect(
            d_2.k(
                fragment.vm.similarityFlow,
                fragment.lifecycle,
                Lifecycle.State.STARTED
            ),
            collector = SimilarityUiCollector(fragment)::invoke
        )
    }
}
