package app.ui

import oc.CoroutineScope
import app.util.CoroutineUtils

class CollectStateLambda(val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting the store flow. Each value goes to an ImageLoadCollector for
        // the fragment.
        CoroutineUtils.collect(fragment.getViewModel().store.flow, ImageLoadCollector(fragment))
    }
}
