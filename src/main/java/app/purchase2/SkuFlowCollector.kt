/*
 * Turns messageState.flow into a flow with CoroutineUtils.asFlow and collects it with
 * collectLatest into a ConnectionStateHandler. Each boolean then switches the activity between
 * contextHelper.show and attachContext.
 */
package app.purchase2

import app.util.CoroutineUtils
import com.melvaria.android.purchase.WelfareActivity
import kotlinx.coroutines.CoroutineScope

class SkuFlowCollector(
    private val activity: WelfareActivity,
    private val viewModel: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = CoroutineUtils.asFlow(viewModel.messageState.flow)

        val collector = ConnectionStateHandler(activity)
        CoroutineUtils.collectLatest(flow, collector)
    }
}
