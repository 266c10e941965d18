/*
 * Collects the view model's eventFlow with collectLatest and passes each code to a
 * PurchaseResultHandler. The handler turns each code into a toast, a dialog, finishing the
 * activity or the login screen.
 */
package app.purchase2

import app.util.CoroutineUtils
import com.melvaria.android.purchase.WelfareActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 监听 PurchaseViewModel.eventFlow
 */
class StateFlowCollector(
    private val activity: WelfareActivity,
    private val viewModel: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.eventFlow
        val collector = PurchaseResultHandler(activity, viewModel)
        CoroutineUtils.collectLatest(flow, collector)
    }
}
