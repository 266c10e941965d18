package app.media

import android.media.AudioFormat
import android.media.AudioRecord

/**
 * The clone page's microphone recorder: mono 16-bit PCM at [sampleRate] Hz. [recordState] is 0 when
 * idle, 1 while recording and 2 while stopping; app.recorder.RecordingLoop writes the take to
 * [savePath] and then tells [onResult] whether to keep it (not when [stopRequested]).
 */
class AudioRecorder {
    val lock = Any()
    val sampleRate = 44100
    val bufferSize = maxOf(4096, AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
    var audioRecord: AudioRecord? = null
    @Volatile var recordState = 0
    @Volatile var stopRequested = false
    var savePath: String? = null
    var onResult: ((Boolean) -> Unit)? = null
    val state get() = recordState

    fun stop() = synchronized(lock) { if (recordState == 1) recordState = 2 }

    /** Stops without keeping the take and frees the microphone. */
    fun release() = synchronized(lock) {
        stopRequested = true
        stop()
        audioRecord?.release()
        audioRecord = null
    }
}
