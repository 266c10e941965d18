/*
 * Subscription purchase screen. onViewReady wires the header, policy footer, buy button, tabs and
 * two lists, then starts the view model's page load and several loaders and observers.
 * bindSkuState fills the numbered description lines and the buy button text for one ProductUiBean,
 * with one layout for lifetime SKUs and another for periodic ones. inputForm records how the page
 * was opened and is reported with the page-view event.
 */
package purchase.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import album.ui.DiffItemCallback
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.purchase.R
import com.melvaria.android.purchase.databinding.FragmentPurchaseBinding
import app.voice2.ViewModelProviderHelper
import app.util.CoroutineUtils
import spannable.SpanText
import app.tabs.TabListener
import app.purchase3.LoadPurchasePageLauncher
import app.purchase3.ProductUiBean
import app.purchase3.PurchaseViewModel
import click.onClick

class PurchaseFragment : BaseFragment<FragmentPurchaseBinding, PurchaseViewModel>() {
    /**
     * Read from EXTRA_INPUT_FORM. It stays 0 when arguments are null or the key is absent, since
     * Bundle.getInt defaults to 0.
     */
    internal var inputForm = 0
    /**
     * Created with the fragment and attached to rvProducts, with a horizontal layout manager, in
     * onViewReady.
     */
    internal val productAdapter = PurchaseAdapter(ActionLambda(this, 6))
    internal val benefitAdapter = BenefitAdapter(DiffItemCallback(1))

    companion object {
        const val INITIAL_FORM = 0
        // Returns at once on a null product and leaves the previous text in place. Lifetime SKUs
        // use at most three description lines, and periodic SKUs always use five.
        fun bindSkuState(fragment: PurchaseFragment, product: ProductUiBean?) {
            product ?: return
            val skuInfo = product.skuInfo
            if (skuInfo.isLifetime) {
                with(fragment.getBinding()) {
                    tvDesc4.isVisible = false
                    tvDesc5.isVisible = false
                    if (skuInfo.cloneBenefits() == null) {
                        tvDesc3.isVisible = true
                        tvDesc1.text = "1. ${fragment.getString(R.string.purchase_desc3_char_lifetime)}"
                        tvDesc2.text = "2. ${fragment.getString(R.string.purchase_desc2_no_clone)}"
                        // LinkMovementMethod lets the clickable span built by formatLinkText
                        // receive taps. Without it the link text shows but does not respond.
                        tvDesc3.movementMethod = LinkMovementMethod.getInstance()
                        tvDesc3.text = SpanText.formatLinkText(
                            "3. ${fragment.getFormattedString(R.string.purchase_desc4)}",
                            ActionLambda(fragment, 8)
                        )
                    } else {
                        tvDesc3.isVisible = false
                        tvDesc1.text = "1. ${fragment.getString(R.string.purchase_desc3_char_clone_lifetime)}"
                        // The link now sits in tvDesc2, so that view needs the movement method in
                        // this branch.
                        tvDesc2.movementMethod = LinkMovementMethod.getInstance()
                        tvDesc2.text = SpanText.formatLinkText(
                            "2. ${fragment.getFormattedString(R.string.purchase_desc4)}",
                            ActionLambda(fragment, 10)
                        )
                    }
                    btnBuy.text = fragment.getString(R.string.purchase_btn)
                }
            } else {
                with(fragment.getBinding()) {
                    tvDesc3.isVisible = true
                    tvDesc4.isVisible = true
                    tvDesc5.isVisible = true
                    tvDesc1.text = "1. ${fragment.getFormattedString(R.string.purchase_desc1_tts)}"
                    tvDesc2.text =
                        if (skuInfo.cloneBenefits() == null) {
                            "2. ${fragment.getString(R.string.purchase_desc2_no_clone)}"
                        } else {
                            "2. ${fragment.getString(R.string.purchase_desc2_have_clone)}"
                        }
                    tvDesc3.text = "3. ${
                        when (skuInfo.cycleId) {
                            "1" -> {
                                if (skuInfo.cloneBenefits() == null) {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_week)
                                } else {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_clone_week)
                                }
                            }

                            "2" -> {
                                if (skuInfo.cloneBenefits() == null) {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_month)
                                } else {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_clone_month)
                                }
                            }

                            "3" -> {
                                if (skuInfo.cloneBenefits() == null) {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_quarter)
                                } else {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_clone_quarter)
                                }
                            }

                            "4" -> {
                                if (skuInfo.cloneBenefits() == null) {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_year)
                                } else {
                                    fragment.getFormattedString(R.string.purchase_desc3_char_clone_year)
                                }
                            }

                            else -> ""
                        }
                    }"
                    // The activity price text needs both a non-empty offerId and a non-empty
                    // originalPrice. For example, an offer whose originalPrice is empty still
                    // falls back to the per-cycle text built from the current price alone.
                    val hasActivity = !skuInfo.offerId.isNullOrEmpty()
                    val current = product.currentPrice.toString()
                    val original = product.originalPrice
                    if (hasActivity && !original.isNullOrEmpty()) {
                        tvDesc4.text =
                            "4. ${fragment.getFormattedString(R.string.purchase_desc1_activity, current, original)}"
                    } else {
                        tvDesc4.text = "4. ${
                            when (skuInfo.cycleId) {
                                "1" -> fragment.getFormattedString(
                                    R.string.purchase_desc1_week,
                                    current
                                )

                                "2" -> fragment.getFormattedString(
                                    R.string.purchase_desc1_month,
                                    current
                                )

                                "3" -> fragment.getFormattedString(
                                    R.string.purchase_desc1_quarter,
                                    current
                                )

                                "4" -> fragment.getFormattedString(
                                    R.string.purchase_desc1_year,
                                    current
                                )

                                else -> ""
                            }
                        }"
                    }
                    tvDesc5.movementMethod = LinkMovementMethod.getInstance()
                    tvDesc5.text = SpanText.formatLinkText(
                        "5. ${fragment.getFormattedString(R.string.purchase_desc4)}",
                        ActionLambda(fragment, 12)
                    )
                    // The two branches set different button text, so each branch must set it.
                    btnBuy.text = fragment.getString(com.melvaria.common.R.string.subscription)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the page-close event after the base teardown.
        b_2.o("Buy_page_close")
    }

    /**
     * The top inset pads both the header and the scroll view so neither draws under it, and the
     * bottom inset pads the root so the bottom content clears it.
     */
    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        getBinding().includeHead.root.updatePadding(top = insets.top)
        getBinding().nsv.updatePadding(top = insets.top)
        getBinding().root.updatePadding(bottom = insets.bottom)
    }

    /**
     * The view model comes from a provider built on the host activity with the key "purchase", not
     * on this fragment.
     */
    override fun createViewModel() = ViewModelProviderHelper(requireActivity()).getWithKey(
        PurchaseViewModel::class.java,
        "purchase"
    )

    override fun onViewReady(b: Bundle?) {
        arguments?.let { inputForm = it.getInt("EXTRA_INPUT_FORM") }
        val purchasePrefer = arguments?.getString("PURCHASE_PREFER_BENEFIT")
        // Only the exact value PURCHASE_PREFER_BENEFIT_CLONE selects the tab at index 1, and any
        // other string selects index 0. A missing argument leaves the tabs untouched.
        purchasePrefer?.let {
            getBinding().tabPurchaseMethods.selectTab(
                getBinding().tabPurchaseMethods.getTabAt(
                    if (it == "PURCHASE_PREFER_BENEFIT_CLONE") 1 else 0
                ), true
            )
        }
        // The "from" value is a fixed label for forms 2, 3, 4, 5 and 8, and the raw inputForm Int
        // for any other form, including the default 0.
        b_2.p(
            "Buy_Vip_Page", "from" to when (inputForm) {
                2 -> "个人中心进入"
                3 -> "单人配音使用付费声音弹窗进入"
                4 -> "字符不足进入"
                5 -> "克隆模块进入"
                8 -> "多人配音使用付费声音弹窗进入"
                else -> inputForm
            }
        )
        getBinding().includeHead.apply {
            tvTitle.text = getFormattedString(R.string.purchase_title)
            ivBack.onClick(ActionLambda(this@PurchaseFragment, 0))
        }
        getBinding().nsv.setOnScrollChangeListener(PurchaseScrollLambda(this, 17))
        getBinding().tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        val termString = getFormattedString(com.melvaria.common.R.string.terms_of_use)
        val privacyString = getFormattedString(com.melvaria.common.R.string.policy)
        // The same terms and privacy strings go both into the footer text and to PolicyLinkSpan.
        getBinding().tvPolicy.text =
            SpanText.formatLinkText(
                getString(
                    com.melvaria.common.R.string.text_welfare_bottom,
                    termString,
                    privacyString
                ), PolicyLinkSpan(termString, privacyString, this, 2)
            )
        getBinding().btnBuy.onClick(ActionLambda(this, 3))
        // Adapters and the layout manager are set before the coroutines below start, so anything
        // they deliver reaches lists that are already attached.
        getBinding().rvBenefits.adapter = benefitAdapter
        getBinding().rvProducts.adapter = productAdapter
        getBinding().rvProducts.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        getBinding().tabPurchaseMethods.addOnTabSelectedListener(TabListener(this, 1))
        val lifecycleScope = CoroutineUtils.getLifecycleScope(this)
        val viewModel = getViewModel()
        // The page load runs in viewModelScope, which lasts as long as the view model and not this
        // fragment's view. The five jobs after it use the scope returned by
        // CoroutineUtils.getLifecycleScope.
        CoroutineUtils.launch(viewModel.viewModelScope, null, 0, LoadPurchasePageLauncher(viewModel)::invoke, 3)
        CoroutineUtils.launch(lifecycleScope, null, 0, ProductLoadCoroutine(purchasePrefer, this), 3)
        CoroutineUtils.launch(lifecycleScope, null, 0, { SkuFlowCollector(this@PurchaseFragment).collect() }, 3)
        CoroutineUtils.launch(lifecycleScope, null, 0, PurchaseMethodsLoader(this), 3)
        CoroutineUtils.launch(lifecycleScope, null, 0, ProductListLoader(this), 3)
        CoroutineUtils.launch(lifecycleScope, null, 0, PurchaseObserveLambda(this), 3)
    }
}
