package api

import android.net.Uri
import app.voice2.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches audio files (generated speech, background music, imported audio) into the app's cache,
 * through a client that honours [BackendHost].
 */
object TtsAudioRepository {
    private val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(BackendHost).build() }

    /**
     * The cached copy of [url] as [dirName]/[fileName] in the app's external files (else its cache), downloaded when not there yet;
     * null when the download fails. [progress] gets (bytes read, total bytes or -1).
     */
    suspend fun getAudioUri(url: String, fileName: String, dirName: String, progress: ((Long, Long) -> Unit)?): Uri? {
        val dir = (CommonUtils.appContext.getExternalFilesDir(dirName) ?: File(CommonUtils.appContext.cacheDir, dirName)).apply { mkdirs() }
        val file = File(dir, fileName)
        if (file.isFile && file.length() > 0) return Uri.fromFile(file)
        return if (downloadFromUrl(url, file, progress)) Uri.fromFile(file) else null
    }

    /** Downloads [url] into [destFile] (through a temporary file); false on any failure or HTTP error. */
    suspend fun downloadFromUrl(url: String, destFile: File, progress: ((Long, Long) -> Unit)?): Boolean = withContext(Dispatchers.IO) {
        val part = File(destFile.parentFile, destFile.name + ".part")
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@withContext false
                val total = body.contentLength()
                var read = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            progress?.invoke(read, total)
                        }
                    }
                }
            }
            destFile.delete()
            part.renameTo(destFile)
        } catch (e: Exception) {
            part.delete()
            false
        }
    }
}
