/*
 * Stores each emitted list on the activity and shows the text at currentPage. When currentPage is
 * not a valid index, the text view keeps its previous value.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

internal class SpeechTextCollector(private val activity: AddIxneNexActivity) : suspend (List<String>) -> Unit {
    override suspend fun invoke(value: List<String>) {
        activity.speechTexts = value

        if (activity.currentPage in value.indices) {
            activity.binding.tvSpeechText.text = activity.speechTexts[activity.currentPage]
        }
    }
}
