/*
 * Collects the view model's fileNameFlow and hands each emitted name to TextUpdateLambda, which
 * stores it on the fragment's bgmPresenter.
 */
package app.ui

import app.util.CoroutineUtils

class CollectTextLambda(private val fragment: VoiceBgmFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invokeSuspend() }

    suspend fun invokeSuspend() {
        CoroutineUtils.collect(
            fragment.getViewModel().fileNameFlow,
            TextUpdateLambda(fragment)
        )
    }
}
