/*
 * Runs a purchase screen backed by a PurchaseViewModel, which is requested from the hosting
 * activity under the key "purchase". onViewReady wires the close and buy clicks and the styled
 * benefit and policy texts, then attaches the SKU adapter. It also starts several coroutines in
 * the fragment's lifecycleScope, one of which collects the view model's eventFlow.
 * buildDescription writes a numbered list of benefits for one SKU into tvDesc.
 * dispatchWindowInsets moves the close button and the bottom padding of srv by the top and bottom
 * insets. The event name passed to b_2.o differs between view creation and view destruction.
 */
package purchase.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.purchase3.PurchaseViewModel
import spannable.applyStyle
import click.setOnSingleClick
import app.voice2.ViewModelProviderHelper
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.purchase.R
import com.melvaria.android.purchase.databinding.FragmentPurchaseFlyerBinding
import com.melvaria.common.reposity.bean.SKUInfoBean
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PurchaseFlyerFragment : BaseFragment<FragmentPurchaseFlyerBinding, PurchaseViewModel>() {
    /**
     * Created with the fragment rather than its view, so the same adapter survives onDestroyView
     * and is attached again to each new rvProducts.
     */
    internal val adapter = SkuListAdapter(PurchaseActionLambda(this, 7))


    override fun onViewReady(savedInstanceState: Bundle?) {
        b_2.o("Publicity_Buy_page")
        binding.ivClose.setOnSingleClick(PurchaseActionLambda(this, 0))
        binding.tvBenefit.text = getFormattedString(R.string.purchase_desc).applyStyle(PurchaseActionLambda(this, 1))
        // Clickable spans in a TextView only receive taps when LinkMovementMethod is set, so the
        // policy links depend on this line.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        val termsText = getFormattedString(com.melvaria.common.R.string.terms_of_use)
        val ppText = getFormattedString(com.melvaria.common.R.string.policy)
        binding.tvPrivacy.text = getString(com.melvaria.common.R.string.text_welfare_bottom, termsText, ppText)
            .applyStyle(PolicyLinkSpan(termsText, ppText, this@PurchaseFlyerFragment, 1))
        binding.tvBuy.setOnSingleClick(PurchaseActionLambda(this, 4))
        binding.rvProducts.adapter = adapter

        // The coroutines below are launched in this order, each as its own job in the fragment's
        // lifecycleScope; they are cancelled when the fragment is destroyed, not when only its
        // view is.
        val lifecycleScope = this@PurchaseFlyerFragment.lifecycleScope

        lifecycleScope.launch(block = SkuLoader(this@PurchaseFlyerFragment))

        lifecycleScope.launch(block = FlyerObserveLambda(this@PurchaseFlyerFragment))

        lifecycleScope.launch(block = PurchaseFlyerLoadLambda(this@PurchaseFlyerFragment))

        /**
         * 监听ViewModel事件
         */
        lifecycleScope.launch {
            // collectLatest cancels a handler still running for an earlier event as soon as a
            // newer event arrives.
            viewModel.eventFlow.collectLatest(PurchaseFlyerResultLambda(this@PurchaseFlyerFragment)::invoke)
        }
    }

    companion object {
        const val INITIAL_STATE = 0x0;

        /**
         * Fills tvDesc with the numbered benefit lines of the given SKU.
         */
        @JvmStatic
        fun buildDescription(fragment: PurchaseFlyerFragment, sku: SKUInfoBean?) {
            // A null SKU leaves tvDesc as it was.
            sku ?: return

            // with(fragment) makes getString, getFormattedString and binding resolve against the
            // passed fragment, so its view must exist.
            with(fragment) {
                val ssb = SpannableStringBuilder()
                // A lifetime SKU gets three lines when cloneBenefits() is null and two otherwise;
                // every other SKU gets five lines.
                if (sku.isLifetime) {
                    if (sku.cloneBenefits() == null) {
                        ssb.append("1. ${getString(R.string.purchase_desc3_char_lifetime)}").append('\n')
                        ssb.append("2. ${getString(R.string.purchase_desc2_no_clone)}").append('\n')
                        ssb.append("3. ${getFormattedString(R.string.purchase_desc4)}".applyStyle(PurchaseActionLambda(this, 9))).append('\n')
                    } else {
                        ssb.append("1. ${getString(R.string.purchase_desc3_char_clone_lifetime)}").append('\n')
                        ssb.append("2. ${getFormattedString(R.string.purchase_desc4)}".applyStyle(PurchaseActionLambda(this, 11))).append('\n')
                    }
                } else {
                    ssb.append("1. ${getFormattedString(R.string.purchase_desc1_tts)}").append('\n')

                    ssb.append(
                        if (sku.cloneBenefits() == null) {
                            "2. ${getString(R.string.purchase_desc2_no_clone)}"
                        } else {
                            "2. ${getString(R.string.purchase_desc2_have_clone)}"
                        }
                    ).append('\n')

                    val char = when (sku.cycleId) {
                        "1" -> {
                            if (sku.cloneBenefits() == null) {
                                getFormattedString(R.string.purchase_desc3_char_week)
                            } else {
                                getFormattedString(R.string.purchase_desc3_char_clone_week)
                            }
                        }
                        "2" -> {
                            if (sku.cloneBenefits() == null) {
                                getFormattedString(R.string.purchase_desc3_char_month)
                            } else {
                                getFormattedString(R.string.purchase_desc3_char_clone_month)
                            }
                        }
                        "3" -> {
                            if (sku.cloneBenefits() == null) {
                                getFormattedString(R.string.purchase_desc3_char_quarter)
                            } else {
                                getFormattedString(R.string.purchase_desc3_char_clone_quarter)
                            }
                        }
                        "4" -> {
                            if (sku.cloneBenefits() == null) {
                                getFormattedString(R.string.purchase_desc3_char_year)
                            } else {
                                getFormattedString(R.string.purchase_desc3_char_clone_year)
                            }
                        }
                        else -> ""
                    }
                    ssb.append("3. $char").append('\n')


                    // The offer price line needs both a non-empty offerId and a non-empty
                    // originPrice. With an offerId but an empty originPrice, the per-cycle price
                    // text is used instead, and an unknown cycleId then leaves just "4. ".
                    val hasOffer = !sku.offerId.isNullOrEmpty()
                    val realPrice = sku.realPrice
                    val originPrice = sku.originPrice
                    if (hasOffer && !originPrice.isNullOrEmpty()) {
                        ssb.append("4. ${getFormattedString(R.string.purchase_desc1_activity, realPrice, originPrice)}").append('\n')
                    } else {
                        ssb.append("4. ").append(when (sku.cycleId) {
                            "1" -> {
                                getFormattedString(R.string.purchase_desc1_week, realPrice)
                            }
                            "2" -> {
                                getFormattedString(R.string.purchase_desc1_month, realPrice)
                            }
                            "3" -> {
                                getFormattedString(R.string.purchase_desc1_quarter, realPrice)
                            }
                            "4" -> {
                                getFormattedString(R.string.purchase_desc1_year, realPrice)
                            }
                            else -> ""
                        }).append('\n')
                    }

                    // purchase_desc4 gets the same styling here as in the lifetime branches, but
                    // with action value 13 instead of 9 or 11.
                    ssb.append("5. ${getFormattedString(R.string.purchase_desc4)}".applyStyle(PurchaseActionLambda(this, 13))).append('\n')
                }
                // The link movement method lets the styled spans react to taps; every line,
                // including the last, ends with a newline.
                binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
                binding.tvDesc.text = ssb
            }
        }
    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)

        /**
         * @see R.layout.fragment_purchase_flyer
         */

        // Every layout pass dispatches the insets again: only a changed margin asks for another layout.
        if ((binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams).topMargin != insets.top)
        binding.ivClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = insets.top
        }

        // Only the bottom padding takes the inset; the other paddings are kept, and the padding is
        // set again on every dispatch even when nothing changed.
        binding.srv.setPadding(binding.srv.paddingLeft, binding.srv.paddingTop, binding.srv.paddingRight, insets.bottom)
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the view still exists.
        b_2.o("Publicity_Buy_close")
        super.onDestroyView()
    }

    /**
     * The model is requested with the hosting activity and the key "purchase", not with this
     * fragment.
     */
    override fun createViewModel(): PurchaseViewModel {
        return ViewModelProviderHelper(requireActivity()).getWithKey(
            PurchaseViewModel::class.java, "purchase")
    }
}
