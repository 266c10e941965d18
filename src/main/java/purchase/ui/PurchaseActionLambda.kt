/*
 * Maps an integer action code to one behaviour of the flyer purchase screen, so a single class can
 * act as click handler, span builder, dialog callback or selection setter. invoke casts its
 * argument to the type that the code expects, so pairing a code with the wrong argument type
 * throws ClassCastException. The span-building codes create nested instances that carry click
 * codes 8, 10 or 12.
 */
package purchase.ui

import android.view.View
import app.banner.MessageDialog
import app.purchase3.FlyerProductUiBean
import app.purchase3.PurchaseViewModel
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.purchase.R
import com.melvaria.common.R as AR
import spannable.SpannableBuilder
import app.util.CoroutineUtils

internal class PurchaseActionLambda(
    private val fragment: PurchaseFlyerFragment,
    private val action: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (action) {
            // Codes 8, 10 and 12 have no case of their own in onClick and all end in its last
            // branch.
            0, 2, 3, 4, 8, 10, 12 -> onClick(value as View)
            1 -> buildDescription(value as SpannableBuilder)
            5, 6 -> onConfirmDialog(value as MessageDialog)
            // Code 7 writes the tapped product's sku id into loadingState, replacing whatever
            // value it held.
            7 -> {
                val uiBean = value as FlyerProductUiBean
                val loadingState = fragment.getViewModel().loadingState
                // Retry until the selected id is stored atomically
                do {
                    val current = loadingState.value
                } while (!loadingState.compareAndSet(current, uiBean.sku.skuInfo.id))
            }
            // Codes 9 and 11 differ only in the nested click code: 9 yields 8 and 11 yields 10,
            // and both lead to the same last branch of onClick. The span text takes the primary
            // text colour.
            9, 11 -> {
                val description = fragment.getString(R.string.purchase_desc_span, *arrayOf<Any>())
                SpannableBuilder.addColoredClickable(
                    value as SpannableBuilder,
                    description,
                    on = null,
                    onClick = PurchaseActionLambda(fragment, if (action == 9) 8 else 10),
                    flags = 6
                )
                (value as SpannableBuilder).setColor(
                    fragment.getColor2(AR.color.text_primary),
                    description
                )
            }
            else -> {
                val description = fragment.getString(R.string.purchase_desc_span, *arrayOf<Any>())
                SpannableBuilder.addColoredClickable(
                    value as SpannableBuilder,
                    description,
                    on = null,
                    onClick = PurchaseActionLambda(fragment, 12),
                    flags = 6
                )
                (value as SpannableBuilder).setColor(
                    fragment.getColor2(AR.color.primary),
                    description
                )
            }
        }
    }

    private fun onClick(view: View) {
        when (action) {
            // Going through the activity's back dispatcher lets any registered back callbacks run
            // before the default back handling.
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            2 -> CoroutineUtils.openUrl(
                fragment.requireContext(),
                "https://terms.example/document"
            )
            3 -> CoroutineUtils.openUrl(
                fragment.requireContext(),
                "https://privacy.example/policy"
            )
            4 -> {
                // The sku is read at the adapter's selected position; if that position is out of
                // range or any link in the chain is null, the tap does nothing and no purchase
                // starts.
                fragment.adapter.skus?.getOrNull(fragment.adapter.selectedPosition)?.sku?.skuInfo?.let {
                    b_2.p("Publicity_Buy_button", "sku_id" to it.sku)
                    fragment.getViewModel().startPurchase(
                        it.toSKUBean(),
                        it.offerId
                    )
                }
            }
            else -> {
                // Codes 8, 10 and 12 all end here: b_2.o is called, then a fixed community page
                // opens.
                b_2.o("feedback_Contact_Us")
                CoroutineUtils.openUrl(fragment.requireContext(), "https://community.example/invite")
            }
        }
    }

    /**
     * The dialog is dismissed before the reset; code 5 resets with prompt true and code 6 with
     * prompt false.
     */
    private fun onConfirmDialog(dialog: MessageDialog) {
        dialog.dismiss()
        if (action == 5) {
            fragment.getViewModel().resetPurchase(prompt = true)
        } else {
            fragment.getViewModel().resetPurchase(prompt = false)
        }
    }

    /**
     * Gives four highlight strings the same colour and bold style, matching each by its text, then
     * appends a check icon.
     */
    private fun buildDescription(builder: SpannableBuilder) {
        val str1 = fragment.getString(R.string.purchase_desc_hl1)
        val str2 = fragment.getString(R.string.purchase_desc_hl2)
        val str3 = fragment.getString(R.string.purchase_desc_hl3)
        val str4 = fragment.getString(R.string.purchase_desc_hl4)

        val colorHl = fragment.getColor2(R.color.flyer_purchase_text_desc_hl)
        builder.setColor(colorHl, str1).setBold(str1)
        builder.setColor(colorHl, str2).setBold(str2)
        builder.setColor(colorHl, str3).setBold(str3)
        builder.setColor(colorHl, str4).setBold(str4)

        // If the drawable does not resolve, the icon is skipped and the styled text stays as it
        // is.
        fragment.getDrawable(R.drawable.ic_right_green)?.let {
            builder.addDrawable(it, 2)
        }
    }
}
