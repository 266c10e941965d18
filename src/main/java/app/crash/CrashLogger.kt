package app.crash

import java.io.File

object CrashLogger {
    /** Deletes [file], a directory with its contents; with [keepDir] a directory itself stays, emptied. */
    fun deleteFile(file: File, keepDir: Boolean): Boolean {
        if (keepDir && file.isDirectory) return file.listFiles().orEmpty().all { it.deleteRecursively() }
        return file.deleteRecursively()
    }
}
