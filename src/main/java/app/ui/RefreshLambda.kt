/*
 * Passes the given track's id, or null when no track is given, to l on the download view model's
 * uriState, then calls P on the fragment's s().
 */
package app.ui

import app.voice2.BgmTrack
import kotlinx.coroutines.CoroutineScope

class RefreshLambda(
    private val fragment: SelectBgmFragment,
    private val item: BgmTrack?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val layout = SelectBgmFragment.EMPTY_LAYOUT
        val uriState = (fragment.viewModel as BgmDownloadViewModel).uriState
        val trackId = item?.id
        uriState.l(trackId)
        fragment.s().P()
    }
}
