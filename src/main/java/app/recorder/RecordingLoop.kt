package app.recorder

import android.media.AudioRecord
import app.media.AudioRecorder
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The recording thread: reads the microphone while the recorder is recording and writes the take to
 * its savePath as a WAV file; then stops the AudioRecord, sets the recorder idle and reports whether
 * the take is to be kept.
 */
class RecordingLoop(private val recorder: AudioRecorder) : () -> Unit {
    override fun invoke() {
        val record = recorder.audioRecord ?: return
        val path = recorder.savePath ?: return
        val buffer = ByteArray(recorder.bufferSize)
        var size = 0
        var failed = false
        try {
            RandomAccessFile(File(path), "rw").use { out ->
                out.setLength(0)
                out.write(ByteArray(44))
                while (recorder.recordState == 1) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    size += read
                }
                out.seek(0)
                out.write(wavHeader(size, recorder.sampleRate))
            }
        } catch (e: IOException) {
            failed = true
            RecorderLog.log("write failed: ${e.message}")
        }
        synchronized(recorder.lock) {
            if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) record.stop()
            recorder.recordState = 0
        }
        RecorderLog.log("stopped, $size bytes")
        val keep = !failed && !recorder.stopRequested
        recorder.stopRequested = false
        recorder.onResult?.invoke(keep)
    }

    /** The 44-byte RIFF header of mono 16-bit PCM. */
    private fun wavHeader(dataSize: Int, sampleRate: Int): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + dataSize); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(sampleRate); putInt(sampleRate * 2); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(dataSize)
    }.array()
}
