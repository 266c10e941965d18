/*
 * Applies each non-null UI state to the screen. It stores the SKUBean for PurchaseClickHandler,
 * enables the buy button, and fills the texts and description.
 */
package app.purchase2

import com.ellerix.membership.api.bean.SKUBean
import com.melvaria.android.purchase.WelfareActivity

class WelfareUiUpdater(
    private val skuHolder: kotlin.jvm.internal.Ref.ObjectRef<SKUBean?>,
    private val activity: WelfareActivity
) : suspend (WelfareUIBean?) -> Unit {
    override suspend fun invoke(ui: WelfareUIBean?) {
        if (ui == null) return

        // The SKU is stored before the button is enabled, so a click after enabling finds a SKU.
        skuHolder.element = ui.skuBean

        activity.binding.btnBuy.isEnabled = true
        activity.binding.tvBuyContent.text = ui.coinsText
        activity.binding.tvBuyPrice.text = ui.price
        activity.showDescription(ui.givenCoins.toString())
    }
}
