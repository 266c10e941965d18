package app.tts

import app.voice2.UserParameter
import java.io.File

/** Where a speech request's files go: temporary pieces, the result file, and what is kept of it. */
interface TtsAudioStore {
    fun newTempFile(prefix: String, suffix: String?): File

    fun newOutputFile(type: TtsMode): File

    suspend fun resolveFile(type: TtsMode, param: UserParameter, file: File): File
}
