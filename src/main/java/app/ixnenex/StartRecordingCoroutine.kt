/*
 * Starts recording into the current index's speech file: under the recorder lock it reuses or
 * creates the AudioRecord, starts a reading thread when idle, then posts a status event and runs
 * the progress timer.
 */
package app.ixnenex

import android.media.AudioRecord
import app.util.CoroutineUtils
import app.recorder.RecorderLog
import app.recorder.RecordingLoop
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers

suspend fun startRecording(viewModel: VoiceCloneViewModel) {
    val file = viewModel.getSpeechFile(viewModel.getCurrentIndex(), true)
    // No file means no recording, no status event and no timer.
    if (file == null) return
    val recorder = viewModel.recorder
    val absolutePath = file.absolutePath
    recorder.savePath = absolutePath
    RecorderLog.log("start recording...")
    synchronized(recorder.lock) {
        val current = recorder.audioRecord
        if (current == null || current.state != 1) {
            val record = AudioRecord(
                1,
                recorder.sampleRate,
                16,
                2,
                recorder.bufferSize
            )
            recorder.audioRecord = record
            // The new AudioRecord is stored before this check, so a failed one stays on the
            // recorder when the exception propagates.
            if (record.state != 1) {
                throw IllegalStateException("AudioRecord is not initialized, maybe released or lack permission")
            }
        }
        if (recorder.recordState != 0) {
            RecorderLog.log("the state: " + recorder.recordState + " is not IDLE, return!")
        } else {
            val started = checkNotNull(recorder.audioRecord)
            started.startRecording()
            RecorderLog.log("started.")
            // Setting the state to 1 makes a later call take the not-IDLE branch instead of
            // starting again.
            recorder.recordState = 1
            thread(block = RecordingLoop(recorder))
        }
    }
    // This event and the timer also run when the state check above only logged.
    viewModel.setUiEvent(RecordingStatus(1))
    CoroutineUtils.withContext(Dispatchers.IO) { ProgressTimerJob(viewModel).run() }
}
