package app.recorder

import android.util.Log

/** The clone recorder's log lines. */
object RecorderLog {
    fun log(message: String) {
        Log.d("AudioRecorder", message)
    }
}
