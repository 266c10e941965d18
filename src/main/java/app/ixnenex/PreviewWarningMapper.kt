/*
 * Gives a TtsState the given text as content, and sets errorText to the preview-time warning when
 * showWarning is true or to null otherwise. Any other item passes through unchanged.
 */
package app.ixnenex

import com.melvaria.android.R

internal class PreviewWarningMapper(
    private val text: String,
    private val showWarning: Boolean,
    private val context: VoiceCloneViewModel2
) : (CloneItem) -> CloneItem {

    override fun invoke(item: CloneItem): CloneItem {
        return if (item is TtsState) {
            item.copy(
                content = text,
                errorText = if (showWarning) context.getString(R.string.experience_clone_voice_warn_preview_time) else null
            )
        } else item
    }

}
