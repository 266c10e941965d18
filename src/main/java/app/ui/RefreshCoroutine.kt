package app.ui

import oc.e0_2

class RefreshCoroutine(private val viewModel: MainViewModel) : suspend (e0_2) -> Unit {

    override suspend fun invoke(returning: e0_2) {
        // The scope argument is not used, and playback goes through primaryConfig.
        viewModel.getPrimaryConfig().play()
    }
}
