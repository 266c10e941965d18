package app.ui

import app.util.AppHelpers
import app.voice2.BgmTrack
import app.voice2.CommonUtils
import com.melvaria.common.R
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the track's file and starts the downloader with it,
 * otherwise shows a network error.
 */
internal class FetchUriLambda(
    private val viewModel: BgmDownloadViewModel,
    private val track: BgmTrack
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = viewModel.loadBgmFile(track)
        // A null uri is reported as a network error whatever its cause, and the downloader is not
        // started.
        if (uri != null) {
            viewModel.`downloader`.start(
                CommonUtils.appContext,
                uri
            )
        } else {
            AppHelpers.showStringResource(R.string.error_network)
        }
    }
}
