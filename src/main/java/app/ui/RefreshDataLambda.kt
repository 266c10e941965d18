/*
 * Fetches the host repository's folders on the caller's context, then refreshes them on the IO
 * dispatcher, suspending until done.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshDataLambda(private val host: MainViewModel) {
    suspend fun run() {
        val currentFolders = host.repository.folders()
        withContext(Dispatchers.IO) {
            currentFolders.refresh()
        }
    }

}
