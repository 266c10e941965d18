/*
 * Points the view model's player at a file and prepares it asynchronously only if setSource
 * succeeds. The file is always stored as tempFile.
 */
package app.ixnenex

import app.voice2.CommonUtils
import java.io.File

class FileUploadLambda(private val host: CloneImportViewModel, private val file: File) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        host.dataSource.let { player ->
            if (player.setSource(CommonUtils.appContext, file.path)) {
                player.mediaPlayer.prepareAsync()
            }
        }
        host.tempFile = file
    }
}
