/*
 * Copies a bundled asset once into a cache folder named "assets" and returns that file, so later
 * calls reuse the existing copy. The class can also run as a suspending function in a coroutine
 * scope, where it just calls copyAsset.
 */
package app.purchase

import android.content.Context
import app.media2.ShareFileHelper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class AssetCopier(private val context: Context, private val fileName: String) : suspend (kotlinx.coroutines.CoroutineScope) -> File? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): File? = copyAsset()

    /**
     * Copies the asset into the "assets" folder resolved by [ShareFileHelper].
     *
     * @return
     * the copied file, or null if copying failed.
     */
    fun copyAsset(): File? {
        // The asset is opened before the existence check, so both the copy path and the
        // early-return path below must close it.
        val source: InputStream = BufferedInputStream(context.assets.open(fileName))
        val destination = ShareFileHelper.resolveCacheFile(context, "assets", fileName)
        if (!destination.exists()) {
            try {
                File(destination.parent).mkdirs()
                destination.createNewFile()
                val destinationStream: OutputStream = BufferedOutputStream(FileOutputStream(destination))
                destinationStream.use { stream ->
                    source.copyTo(stream)
                }
            } catch (ex: Exception) {
                // Deletes the partly written file, so the next call does not find it and return it
                // as a finished copy.
                destination.delete()
                return null
            } finally {
                source.close()
            }
            return ShareFileHelper.resolveCacheFile(context, "assets", fileName)
        }
        source.close()
        return ShareFileHelper.resolveCacheFile(context, "assets", fileName)
    }
}
