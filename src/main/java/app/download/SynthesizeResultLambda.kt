/*
 * Marks the request as the view model's currentFile, then looks up its cached "tts" file by name
 * and emits either that file's Uri or a failure ActionInfo with the synthesis-failure message into
 * playStateChannel.
 */
package app.download

import app.state.ActionInfo
import android.net.Uri
import app.media2.ShareFileHelper
import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.CommonUtils
import app.voice2.DownloadFile
import com.melvaria.history.R

internal class SynthesizeResultLambda(
    private val request: DownloadFile,
    private val viewModel: DownloadViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { invoke() }
    suspend operator fun invoke() {
        val model = this.viewModel
        // Set before the lookup, so currentFile changes even when the file is missing.
        model.currentFile = request
        val file = ShareFileHelper.resolveCacheFile(
            CommonUtils.appContext,
            "tts",
            request.name
        )
        if (file.exists()) {
            model.playStateChannel.emit(Uri.fromFile(file))
        } else {
            val string = CommonUtils.appContext.getString(R.string.error_synthesize_fail_other)
            model.playStateChannel.emit(ActionInfo(null, 4, string))
        }
    }
}
