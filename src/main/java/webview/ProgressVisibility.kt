/*
 * Two singleton instances act as commands that show or hide a progress bar when invoked on it.
 */
package webview

import android.view.View
import com.melvaria.common.ui.view.SmoothProgressBar

abstract class ProgressVisibility : (SmoothProgressBar) -> Unit {

    override fun invoke(progressBar: SmoothProgressBar) {
        // Matching is by identity, so any other instance of a subclass does nothing.
        when (this) {
            PROGRESS_START -> progressBar.visibility = View.VISIBLE
            PROGRESS_FINISHED -> progressBar.visibility = View.GONE
            else -> {}
        }
    }

    companion object {
        val PROGRESS_START = object : ProgressVisibility() {}
        val PROGRESS_FINISHED = object : ProgressVisibility() {}
    }
}
