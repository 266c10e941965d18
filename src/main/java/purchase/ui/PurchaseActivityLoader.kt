package purchase.ui

import app.purchase3.PurchaseViewModel
import app.util.CoroutineUtils
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity

internal class PurchaseActivityLoader(
    private val viewModel: PurchaseViewModel,
    private val activity: PurchaseActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { load() }

    /**
     * Each loading state of the view model is handed to activityDelay for this activity.
     */
    suspend fun load() {
        CoroutineUtils.collectWith(CoroutineUtils.toFlow(viewModel.tracker.flow)) { activityDelay(it, activity) }
    }
}
