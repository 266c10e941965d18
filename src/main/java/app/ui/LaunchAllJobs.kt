/*
 * Starts six collectors for VoiceBgmFragment in the order listed, each through
 * CoroutineUtils.launch.
 */
package app.ui

import coroutines.TaskScope
import app.util.CoroutineUtils

class LaunchAllJobs(private val owner: VoiceBgmFragment) {
    /**
     * As an extension on TaskScope, this needs a scope as receiver, and every launch uses that
     * same scope.
     */
    suspend fun TaskScope.invoke() {
        CoroutineUtils.launch(this, block = PromptCollectLambda(owner))
        CoroutineUtils.launch(this, block = SyncLambda(owner))
        CoroutineUtils.launch(this, block = SelectedItemsLambda(owner))
        CoroutineUtils.launch(this, block = CloneViewModel2(owner))
        CoroutineUtils.launch(this, block = ConvertStateCollector(owner))
        CoroutineUtils.launch(this, block = CollectTextLambda(owner))
    }
}
