/*
 * On click, launches PurchaseLambda in the view model's viewModelScope with the holder's SKU and
 * PayChannel.Either.
 */
package app.purchase2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.CoroutineUtils
import app.membership.PayChannel
import com.ellerix.membership.api.bean.SKUBean
import kotlin.jvm.internal.Ref

class PurchaseClickHandler(
    private val skuHolder: Ref.ObjectRef<SKUBean?>,
    private val viewModel: PurchaseViewModel
) : (View) -> Unit {
    override fun invoke(v: View) {
        // A null holder means no UI state has been applied yet, so the click is ignored.
        val sku = skuHolder.element ?: return
        val channel = PayChannel.Either

        CoroutineUtils.launch(
            viewModel.viewModelScope,
            block = PurchaseLambda(viewModel, sku, channel)
        )
    }
}
