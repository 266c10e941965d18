/*
 * A TtsResult2 success state holding the mode, remote-convert and preview flags, and the resulting
 * audio Uri.
 */
package app.tts

import android.net.Uri

data class TtsSuccess(
    override val ttsType: TtsMode,
    val isRemoteConvert: Boolean,
    val isPreview: Boolean,
    val uri: Uri,
) : TtsResult2 {

    override fun toString(): String =
        "Success(ttsType=$ttsType, isRemoteConvert=$isRemoteConvert, isPreview=$isPreview, uri=$uri)"
}
