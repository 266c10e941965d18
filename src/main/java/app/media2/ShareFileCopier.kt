/*
 * Copies a source file into a "share" directory as name.extension, after deleting the files that
 * directory already holds.
 */
package app.media2

import android.content.Context
import java.io.File

class ShareFileCopier(
    private val context: Context,
    private val name: String,
    private val extension: String,
    private val source: File) {

    suspend fun copy(): File {

        val directory = ShareFileHelper.resolveDirectory(2, this.context, "share")

        if (directory.exists())
        {
            directory.listFiles()?.forEach { it.delete() }
        }
        else directory.mkdirs()

        val file = File(directory, "${this.name}.${this.extension}")

        // copyTo without overwrite throws if the target exists, so any file the cleanup left is
        // removed first.
        if (file.exists()) file.delete()

        this.source.copyTo(file)

        return file
    }
}
