/*
 * Plays the view model's primary config; the coroutine scope argument is unused.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(returning: CoroutineScope) {
        viewModel.getPrimaryConfig().play()
    }
}
