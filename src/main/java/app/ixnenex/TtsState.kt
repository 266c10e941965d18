package app.ixnenex

import android.net.Uri
import app.convert.ConvertState

data class TtsState(
    override val model: Int,
    override val cloneName: String,
    override val cloneDesc: String,
    val previewTime: Int,
    val content: String,
    val ttsUIState: ConvertState,
    val playSource: Uri?,
    val errorText: CharSequence?
) : CloneItem() {

    /**
     * Overridden so the log text names the class TTS; equality and copy keep the data class
     * behaviour.
     */
    override fun toString(): String =
        "TTS(model=$model, cloneName=$cloneName, cloneDesc=$cloneDesc, previewTime=$previewTime, " +
            "content=$content, ttsUIState=$ttsUIState, playSource=$playSource, errorText=$errorText)"
}

/** The clone list's speech row under the name the upload and result code use. */
typealias CloneBean = TtsState
