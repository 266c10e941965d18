/*
 * Coroutine block that sets the loading StateFlow to a fixed value; emitting an unchanged value
 * notifies no collectors.
 */
package app.download

import kotlinx.coroutines.CoroutineScope

//把 loading 发送到加载状态流
internal class ToggleLoadingLambda(
    private val viewModel: DownloadViewModel,
    private val loading: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel._loadingFlag.emit(loading)
    }
}
