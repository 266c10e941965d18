/*
 * Sets the selected BGM list to the uriState entry for key; a null key emits null, while a missing
 * map or entry leaves the selection unchanged.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class LoadListLambda(private val key: String?, private val host: BgmDownloadViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (key == null) {
            host.selectedBgmListState.emit(null)
            return
        }

        val map = host.uriState.value
        if (map == null) return
        val value = map.get(key) ?: return
        host.selectedBgmListState.emit(value)
    }
}
