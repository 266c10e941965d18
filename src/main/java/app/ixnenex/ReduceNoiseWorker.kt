package app.ixnenex

import app.voice2.CommonUtils
import com.arthenica.mobileffmpeg.Config
import com.melvaria.android.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Reduces an imported file's noise: ffmpeg's afftdn filter writes the cleaned audio (of a video, its
 * sound) next to the import, and the file's row then uses it (isRemoveNoise, removeNoiseFile).
 */
class ReduceNoiseWorker(private val item: CloneLogBean, private val viewModel: CloneImportViewModel, private val isVideo: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = item.sourceFile ?: return
        viewModel.updateQuery(null)
        val cleaned = File(source.parent, "dnoise_${source.nameWithoutExtension}.mp3")
        val done = withContext(Dispatchers.IO) {
            Config.nativeFFmpegExecute(arrayOf("-i", source.path, "-vn", "-af", "afftdn", "-codec:a", "libmp3lame", "-y", cleaned.path)) == 0
        }
        if (!done) {
            viewModel.showToast(CommonUtils.appContext.getString(R.string.hint_audio_dnoise))
            return
        }
        viewModel.itemsState.update { items ->
            items.map { if (it.sourceFile == source) it.copy(isRemoveNoise = true, removeNoiseFile = listOf(cleaned)) else it }
        }
    }
}
