package app.ixnenex

import app.player.PlaybackController
import app.util.CoroutineUtils
import java.io.File

/** Points the clip player at [path] (stopped and reset first when [reset]) and reads its length; false when there is no playable file. */
suspend fun PlaybackController.load(reset: Boolean, path: String): Boolean {
    if (reset) reset()
    dataSource = path
    duration = CoroutineUtils.mediaDurationMs(path)?.toInt() ?: 0
    return File(path).isFile && duration > 0
}
