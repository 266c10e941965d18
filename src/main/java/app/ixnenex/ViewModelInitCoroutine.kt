/*
 * Hides the bubble tip, lets the view model handle UI state, then shows page 0, in that order.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

class ViewModelInitCoroutine(private val activity: AddIxneNexActivity) {

    suspend fun run() {
        activity.hideBubbleTip()
        activity.viewModel.handleUiState()
        activity.showPage(0)
    }
}
