package events

import androidx.lifecycle.viewModelScope
import app.account2.Analytics
import app.callbacks.DispatchLambda
import app.ixnenex.CloneImportViewModel
import app.ixnenex.CloneLogBean
import app.ixnenex.deselectItem
import com.melvaria.android.ui.dialog.CoinCostDialog
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import kotlinx.coroutines.launch

/**
 * The file list's noise-reduction switch (kind 2): off drops a file's reduced copy; on shows the cost
 * (100 credits a started minute) unless the user turned that notice off or the file is already
 * reduced, then reduces the file's noise.
 */
class EventForwarder(private val activity: FileCloneActivity, private val kind: Int) : (CloneLogBean, Boolean) -> Unit {
    override fun invoke(item: CloneLogBean, checked: Boolean) {
        val viewModel = activity.viewModel
        viewModel.refresh()
        if (!checked) {
            viewModel.viewModelScope.launch { deselectItem(viewModel, item) }
        } else if (Analytics.getInstance().getBoolean("Show_DNOISE_cost", true) && item.removeNoiseFile.isNullOrEmpty()) {
            val dialog = CoinCostDialog(activity)
            dialog.showCost(CloneImportViewModel.estimateCredits(item)) {
                dialog.dismiss()
                DispatchLambda(11, activity, item)(dialog.binding.cbRemind.isChecked)
            }
            dialog.show()
        } else {
            viewModel.startClone(item, false)
        }
    }
}
