/*
 * Acts as one callback whose behavior is fixed by actionId, so a single class serves a purchase
 * fragment's clicks, dialog confirms, loading state and text-span building. invoke casts its
 * argument to the type that id expects. buildDescription nests a new ActionLambda as a clickable
 * span. For example, id 8 maps to 7, and clicking that span reaches the else branch of
 * handleClick, which logs the event and opens the community link.
 */
package purchase.ui

import android.view.View
import app.banner.MessageDialog
import app.purchase3.ProductUiBean
import app.util.CoroutineUtils
import com.melvaria.android.purchase.R
import com.melvaria.common.R as CommonR
import kotlinx.coroutines.flow.update
import spannable.SpannableBuilder

class ActionLambda(private val owner: PurchaseFragment, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            // A mismatched argument type fails at this cast with ClassCastException.
            0, 1, 2, 3, 7, 9, 11 -> handleClick(p1 as View)
            4, 5 -> handleConfirm(p1 as MessageDialog)
            6 -> {
                val uiBean = p1 as ProductUiBean
                // The loading state is set to the product's sku id, or null when the product has
                // no skuInfo.
                owner.viewModel.loadingState.update { uiBean.skuInfo?.id }
            }
            8, 10 -> buildDescription(p1 as SpannableBuilder)
            else -> buildDescription(p1 as SpannableBuilder)
        }
    }

    private fun handleClick(view: View) {
        when (actionId) {
            0 -> {
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                CoroutineUtils.openUrl(
                    owner.requireContext(),
                    "https://docs.example/document/pub",
                )
            }
            2 -> {
                CoroutineUtils.openUrl(
                    owner.requireContext(),
                    "https://sites.example/view/privacy-policy",
                )
            }
            3 -> {
                // If nothing is selected or the item has no skuInfo, the click does nothing.
                val skuBean =
                    owner.productAdapter.items
                        ?.getOrNull(owner.productAdapter.selectedIndex)
                        ?.skuInfo
                        ?: return
                com.google.android.play.core.appupdate.b_2
                    .p(
                        "Buy_page_button",
                        "sku_id" to skuBean.sku,
                        "from" to
                            when (owner.inputForm) {
                                3 -> "单人配音使用付费声音弹窗进入"
                                8 -> "多人配音使用付费声音弹窗进入"
                                2 -> "个人中心进入"
                                4 -> "字符不足进入"
                                5 -> "克隆模块进入"
                                else -> owner.inputForm
                            },
                    )
                owner.viewModel.startPurchase(skuBean.toSKUBean(), skuBean.offerId)
            }
            else -> {
                com.google.android.play.core.appupdate.b_2.o("feedback_Contact_Us")
                CoroutineUtils.openUrl(owner.requireContext(), "https://chat.example/invite/community")
            }
        }
    }

    private fun handleConfirm(dialog: MessageDialog) {
        dialog.dismiss()
        // Confirm id 4 passes true and id 5 passes false.
        owner.viewModel.resetPurchase(actionId == 4)
    }

    private fun buildDescription(builder: SpannableBuilder) {
        // Ids 8 and 10 map to 7 and 9; every other id maps to 11. All three land in the same
        // branch of handleClick.
        val value =
            when (actionId) {
                8 -> 7
                10 -> 9
                else -> 11
            }
        val text = owner.getFormattedString(R.string.purchase_desc_span)
        builder.addColoredClickable(
            text,
            null,
            ActionLambda(owner, value),
            6,
        )
        builder.setColor(owner.getColor2(CommonR.color.text_primary), text)
    }
}
