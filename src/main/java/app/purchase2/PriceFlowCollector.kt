/*
 * Collects the view model's uiState with CoroutineUtils.collectLatest and hands each value to a
 * WelfareUiUpdater. That updater stores the offered SKU in the holder and refreshes the activity's
 * buy controls.
 */
package app.purchase2

import app.util.CoroutineUtils
import com.ellerix.membership.api.bean.SKUBean
import com.melvaria.android.purchase.WelfareActivity
import kotlinx.coroutines.CoroutineScope

class PriceFlowCollector(
    private val viewModel: PurchaseViewModel,
    private val holder: kotlin.jvm.internal.Ref.ObjectRef<SKUBean?>,
    private val activity: WelfareActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.uiState

        val collector = WelfareUiUpdater(holder, activity)
        CoroutineUtils.collectLatest(flow, collector)
    }
}
