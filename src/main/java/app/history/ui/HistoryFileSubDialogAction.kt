/*
 * Handles one-argument callbacks for the history sub-list, chosen by id. Id 1 builds and shows a
 * delete confirmation dialog whose positive button is wired to a new instance with id 0. Id 0
 * launches downloadSelectedFiles on the view model and dismisses the dialog it receives. Any other
 * id takes a search query string and writes it into the search state.
 */
package app.history.ui

import androidx.lifecycle.viewModelScope
import com.melvaria.base.R as BaseR
import com.melvaria.common.R as CommonR
import com.melvaria.common.ui.CommonDialog
import com.melvaria.history.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class HistoryFileSubDialogAction(
        private val owner: HistoryAudioSubFragment,
        private val id: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (id) {
            0 -> {
                val dialog = p1 as CommonDialog
                owner.apply {
                    val model = viewModel
                    model.viewModelScope.launch {
                        model.downloadSelectedFiles()
                    }
                }.also { dialog.dismiss() }
            }
            1 -> {
                owner.run {
                    val commonDialog = CommonDialog(requireContext())
                    commonDialog.setTitleRes(R.string.menu_delete, true, 2)
                    commonDialog.setContentRes(R.string.hint_delete)
                    commonDialog.setPaddingOverride(getDimensionOffset(BaseR.dimen.dp_32))
                    commonDialog.positiveResId = R.string.menu_delete
                    commonDialog.onPositiveListener = HistoryFileSubDialogAction(this, 0)
                    commonDialog.negativeResId = CommonR.string.dialog_cancel
                    commonDialog.onNegativeListener = { it.dismiss() }
                    commonDialog.show()
                }
            }
            else -> {
                val query = p1 as String
                // The cast requires searchState.flow to be a MutableStateFlow. The update replaces
                // the old value with the query, whatever that value was.
                owner.apply {
                    com.google.android.play.core.appupdate.b_2.o("TTS_history_Search")
                    (viewModel.searchState.flow as MutableStateFlow<String>).update { query }
                }
            }
        }
    }
}
