package app.tts

import android.net.Uri

/** A failed speech request: the server or step [code], and the audio made so far, if any. */
class TtsApiException(val code: Int, val uri: Uri? = null, message: String? = null) : Exception(message)
