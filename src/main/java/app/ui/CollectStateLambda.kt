package app.ui

import kotlinx.coroutines.CoroutineScope
import app.util.CoroutineUtils

class CollectStateLambda(val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting the view model's animation events (SignInAction emits them). Each value goes to an ImageLoadCollector for
        // the fragment.
        CoroutineUtils.collect(fragment.getViewModel().events.target as kotlinx.coroutines.flow.Flow<String?>, ImageLoadCollector(fragment))
    }
}
