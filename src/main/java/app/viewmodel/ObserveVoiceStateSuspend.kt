/*
 * Applies the outcome of preparing the voice picker to a SelectVoiceFragment. Category, language
 * and voice are each a Result. A failure shows its error text through AppHelpers.showTextDefault,
 * or a network error string when the text is null. Category and language failures also show a hint
 * overlay. A voice failure instead hides the pager and puts a load-failed view over the page.
 */
package app.viewmodel

import android.view.View
import app.banner.LoadFailedView
import com.melvaria.android.R
import com.melvaria.common.R as CommonR
import app.util.AppHelpers

internal class ObserveVoiceStateSuspend(
    private val fragment: SelectVoiceFragment,
) {

    suspend operator fun invoke(pendingResult: PrepareState) {
        pendingResult.category.onSuccess { isCategory ->
            if (isCategory) {
                // Language is only checked when category succeeded with true; a false category
                // skips it without any message.
                pendingResult.language.onSuccess { isLanguage ->
                    if (isLanguage && fragment.binding.motionTitle.currentState == R.id.no_data) {
                        fragment.resetMotionLayout(fragment.binding.motionTitle)
                    }
                }.onFailure { error ->
                    val errorMessage = error.message
                        ?: fragment.getString(CommonR.string.error_network)
                    AppHelpers.showTextDefault(errorMessage)
                    fragment.showHintOverlay(errorMessage)
                }
            }
        }.onFailure { error ->
            val errorMessage = error.message
                ?: fragment.getString(CommonR.string.error_network)
            AppHelpers.showTextDefault(errorMessage)
            fragment.showHintOverlay(errorMessage)
        }

        pendingResult.voice.onSuccess { isVoice ->
            if (isVoice) {
                fragment.binding.viewpager.visibility = View.VISIBLE
                val root = fragment.binding.root
                val childCount = root.childCount
                // Walks from the last child to the first, so removing a view does not shift the
                // indices still to visit: with children A, B (failed view), C, indices 2, 1, 0
                // remove B and still reach A.
                for (index in childCount - 1 downTo 0) {
                    val view = root.getChildAt(index)
                    if (view.tag is LoadFailedView) {
                        root.removeView(view)
                    }
                }
            }
        }.onFailure { error ->
            val errorMessage = error.message
                ?: fragment.getString(CommonR.string.error_network)
            AppHelpers.showTextDefault(errorMessage)
            fragment.binding.viewpager.visibility = View.INVISIBLE
            val root = fragment.binding.root
            val childCount = root.childCount
            // Tagged load-failed views are cleared before a new one is attached.
            for (index in childCount - 1 downTo 0) {
                val view = root.getChildAt(index)
                if (view.tag is LoadFailedView) {
                    root.removeView(view)
                }
            }
            LoadFailedView(fragment.binding.root, HintOverlayAction(errorMessage, fragment, 1)).attachView()
        }
    }
}
