package app.media

import android.util.Log
import com.arthenica.mobileffmpeg.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException as b_2
import org.json.JSONObject as c_2

@Suppress("SpellCheckingInspection")
object MediaProbe {
    // Runs ffprobe on the file and returns the "duration" of its format section, or "0" if unavailable.
    fun getDuration(filePath: String): String {
        // Stays "0" if ffprobe fails, parsing throws b_2, or the format section has no "duration".
        var duration = "0"
        val result = Config.nativeFFprobeExecute(arrayOf(
            "-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams",
            "-i", filePath
        ))
        val info = if (result == 0) {
            val mediaInformation = Config.b()
            try {
                val json = c_2(mediaInformation)
                val streams = json.optJSONArray("streams")
                val streamInfos = ArrayList<c_2>()
                var index = 0
                // A missing "streams" array leaves the list empty, and null entries are skipped.
                while (streams != null && index < streams.length()) {
                    val stream = streams.optJSONObject(index)
                    stream?.let {
                        streamInfos.add(it)
                    }
                    index++
                }
                json
            } catch (e: b_2) {
                Log.e("mobile-ffmpeg", "MediaInformation parsing failed.", e)
                e.printStackTrace()
                null
            }
        } else {
            Log.w("mobile-ffmpeg", Config.b())
            null
        }
        info?.let {
            val format = it.optJSONObject("format")
            if (format != null && format.has("duration")) {
                duration = format.optString("duration", "") ?: "0"
            }
        }
        return duration
    }

    /**
     * The lock is taken before switching to IO, so it stays held for the whole FFmpeg run and
     * calls never overlap.
     */
    suspend fun executeWithTag(filePath: String, srcPath: String, inputPath: String) = mutex.withLock {
        withContext(Dispatchers.IO, SplitLambda(filePath, srcPath, inputPath))
    }

    suspend fun executeWithPair(filePath: String, textPath: String) = mutex.withLock {
        withContext(Dispatchers.IO) {
            arrayOf("-i", filePath, "-codec:a", "libmp3lame", "-y", textPath).executeAndCheck()
        }
    }

    suspend fun executeWithTrio(imagePath: String, audioPath: String, videoPath: String) = mutex.withLock {
        withContext(Dispatchers.IO) {
            arrayOf("-loop", "1", "-i", imagePath, "-i", audioPath, "-c:v", "libx264",
                "-tune", "stillimage", "-c:a", "aac", "-pix_fmt", "yuv420p",
                "-shortest", "-y", videoPath
            ).executeAndCheck()
        }
    }

    suspend fun executeWithInput(inputPaths: String, outputPath: String, volume: String) =
        mutex.withLock {
            withContext(Dispatchers.IO) {
                arrayOf("-i", inputPaths, "-filter:a", "volume=$volume", "-y", outputPath).executeAndCheck()
            }
        }

    suspend fun executeWithList(inputPath: List<String>, outputPath: String) = mutex.withLock {
        withContext(Dispatchers.IO) {
            // Each path is one input and the concat filter joins their audio in order (the parts are
            // WAV, whose headers a byte-wise "concat:" join would keep to the first part's length).
            (inputPath.flatMap { listOf("-i", it) } + listOf("-filter_complex", "concat=n=${inputPath.size}:v=0:a=1", "-y", outputPath))
                .toTypedArray().executeAndCheck()
        }
    }

    suspend fun executeWithArgs(
        inputPath: String,
        outputPath: String,
        filterPath: String,
        textPath: String,
        srcPath: String
    ) = mutex.withLock {
        withContext(Dispatchers.IO) {
            arrayOf(
                "-i", inputPath,
                "-i", outputPath,
                // amix lays the music under the voice for the voice's length.
                "-filter_complex", "[0:a]volume=$filterPath[a0];[1:a]volume=$textPath[a1];[a0][a1]amix=inputs=2:duration=first[out]",
                "-map", "[out]",
                "-codec:a", "libmp3lame",
                "-ar", "44100",
                "-y", srcPath
                )
                .executeAndCheck()
        }
    }

    suspend fun executeWithPairAlt(inputPaths: String, outputPath: String) = mutex.withLock {
        withContext(Dispatchers.IO) {
            arrayOf("-i", inputPaths, "-vn", "-y", outputPath).executeAndCheck()
        }
    }

    suspend fun executeWithTimeout(speed: Float, pitch: Int, rate: String, textToSpeechPath: String) =
        mutex.withLock {
            withContext(Dispatchers.IO) {
                // pitch is in percent (100 keeps it): asetrate relabels the 44100 Hz samples at pitch
                // percent of that rate and aresample converts back, so pitch 150 sounds half again as high
                // and plays as fast; atempo then sets the speed (x0.5 plays twice as long), in two equal
                // steps, each within atempo's 0.5..2.
                val tempo = Math.sqrt(speed * 100.0 / pitch)
                arrayOf("-i", rate, "-filter:a", "aresample=44100,asetrate=${441 * pitch},aresample=44100,atempo=$tempo,atempo=$tempo",
                    "-y", textToSpeechPath).executeAndCheck()
            }
        }

    // Serializes all FFmpeg invocations.
    private val mutex = Mutex()

    /**
     * True only when FFmpeg returns exit code 0. Any other code, including a cancelled run, reads
     * as failure.
     */
    private fun Array<out String>.executeAndCheck() =
        Config.nativeFFmpegExecute(this) == 0
}
