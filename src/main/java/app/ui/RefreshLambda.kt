package app.ui

import app.voice2.BgmTrack
import oc.e0_2

class RefreshLambda(
    private val fragment: SelectBgmFragment,
    private val item: BgmTrack?,
) : suspend (e0_2) -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        val layout = SelectBgmFragment.EMPTY_LAYOUT
        val uriState = (fragment.viewModel as BgmDownloadViewModel).uriState
        val trackId = item?.id
        // A null item passes a null track id.
        uriState.l(trackId)
        fragment.s().P()
    }
}
