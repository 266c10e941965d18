/*
 * Shows a bottom-anchored, non-cancelable dialog fragment that sells value-added SKUs.
 * onBindingReady reads the entry form and the preferred benefit from the arguments, selects the
 * initial tab, logs the open event and wires the clicks. It then starts the product list load on
 * the view model scope and six coroutines on the lifecycle scope. These share the
 * MembershipViewModel, skuAdapter and shareVisibility: an adapter click writes defaultSkuId, and
 * updateDescriptions fills the numbered description lines for the chosen SKU kind. On dismissal
 * the loading controller is dismissed and a close event is logged.
 */
package purchase.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.banner.LoadingDialogController
import app.base.BaseDialogFragment
import app.purchase3.CloneProductUIBean
import app.purchase3.MembershipViewModel
import app.purchase3.SkuItem
import app.purchase3.TTSProductUIBean
import app.tabs.TabListener
import app.callbacks.DispatchLambda
import app.purchase3.launchProductList
import app.voice2.ViewModelProviderHelper
import spannable.SpanText
import click.onClick as onApplyView
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.purchase.R
import com.melvaria.android.purchase.databinding.DialogValueAddedBinding
import kotlinx.coroutines.launch

/**
 * 增值服务购买弹窗
 */
class ValueAddedDialog : BaseDialogFragment<DialogValueAddedBinding>() {

    /**
     * Window gravity and height are applied after the view exists. isCancelable false keeps back
     * presses and outside touches from dismissing the dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            window?.apply {
                attributes.gravity = Gravity.BOTTOM
                attributes.height = resources.getDimensionPixelOffset(com.melvaria.base.R.dimen.dp_640)
            }
        }
        isCancelable = false
    }

    /**
     * Entry form code, 0 unless the arguments supply one. It selects the analytics label in
     * onBindingReady.
     */
    internal var inputForm = 0

    internal val dismissHandler = LoadingDialogController(1)
    /**
     * Created lazily and fetched with the key "purchase". The adapter click and every coroutine
     * reach the view model through this property.
     */
    internal val viewModel by lazy {
        ViewModelProviderHelper(this).getWithKey(MembershipViewModel::class.java, "purchase")
    }
    /**
     * A click only writes the id to defaultSkuId. The coroutines that collect it update the
     * selection and its dependent views.
     */
    internal val skuAdapter = ProductAdapter { _, sku ->
        viewModel.defaultSkuId.value = sku.skuInfo.id
    }
    /**
     * Records SKU ids whose share succeeded, so the share area stays hidden for them. It is filled
     * by collectShareState and read when the share area is shown.
     */
    internal val shareVisibility = mutableMapOf<String?, Boolean>()

    override fun inflateBinding(): DialogValueAddedBinding {
        return DialogValueAddedBinding.inflate(layoutInflater)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // With arguments present, a missing key yields 0 from getInt. Only null arguments keep the
        // current value.
        inputForm = arguments?.getInt("EXTRA_INPUT_FORM") ?: inputForm
        val preferBenefits: String? = arguments?.getString("PURCHASE_PREFER_BENEFIT")
        with(vb) {
            // The clone preference opens on tab 1; anything else, including null, opens on tab 0.
            val initialTabIndex = if (preferBenefits == "PURCHASE_PREFER_BENEFIT_CLONE") {
                1
            } else {
                0
            }
            // Selected before the TabListener is added below, so this initial selection never
            // reaches that listener.
            tabValueAddedSelection.selectTab(tabValueAddedSelection.getTabAt(initialTabIndex), true)
            // Forms 2, 3, 4, 5 and 8 are logged as descriptive labels. Any other value is logged
            // as the raw number, for example 0 when no form was passed.
            val form: Any = when (inputForm) {
                2 -> "个人中心进入"
                3 -> "单人配音使用付费声音弹窗进入"
                4 -> "字符不足进入"
                5 -> "克隆模块进入"
                8 -> "多人配音使用付费声音弹窗进入"
                else -> inputForm
            }
            b_2.p("buy_added_popup", "from" to form)
            icClose.onApplyView { dismiss() }
            // LinkMovementMethod is needed for the link spans in the policy text to receive taps.
            tvPolicy.movementMethod = LinkMovementMethod.getInstance()
            val userAgreement = getFormattedString(com.melvaria.common.R.string.terms_of_use)
            val privacyPolicy = getFormattedString(com.melvaria.common.R.string.policy)
            tvPolicy.text =
                SpanText.formatLinkText(getFormattedString(
                    com.melvaria.common.R.string.text_welfare_bottom,
                    userAgreement,
                    privacyPolicy
                ), DispatchLambda(4, userAgreement, privacyPolicy))
            tabValueAddedSelection.addOnTabSelectedListener(TabListener(this@ValueAddedDialog, 2))
            // Evaluated once during setup. Afterwards LoadSkuCoroutine shows it for a discounted
            // selection and a share hides it.
            llShareArea.isVisible =
                preferBenefits == "PURCHASE_PREFER_BENEFIT_CLONE" && shareVisibility.getOrDefault(
                    skuAdapter.selectedItem()?.skuInfo?.id, false
                ).not()
            // Copies the share link, then reloads the list for the selected item.
            llShareArea.onApplyView(ActionLambda2(this@ValueAddedDialog, 1))
            rvSkuList.adapter = skuAdapter
            btnBuy.onApplyView(ActionLambda2(this@ValueAddedDialog, 2))
            tvPurchasePage.text = getFormattedString(R.string.member_subscription) + " > "
            tvPurchasePage.onApplyView(DispatchLambda(5, this@ValueAddedDialog, preferBenefits.orEmpty()))
        }
        // Runs on viewModelScope, so the load is tied to the view model's lifetime rather than
        // this fragment's.
        viewModel.viewModelScope.launch { launchProductList(viewModel) }
        // These coroutines are cancelled when the fragment's lifecycle is destroyed.
        with(lifecycleScope) {
            // Purchase results, the tab of the loaded config (only without a preferred benefit),
            // shared SKUs, the loading dialog, the SKU lists and the default selection.
            launch { PurchaseStateCoroutine(this@ValueAddedDialog)(this) }
            launch { loadData(preferBenefits, this@ValueAddedDialog) }
            launch { collectShareState(this@ValueAddedDialog) }
            launch { DialogStateCollector(this@ValueAddedDialog).collect() }
            launch { DialogDataCollector(this@ValueAddedDialog).collect() }
            launch { LoadSkuCoroutine(this@ValueAddedDialog).invoke(this) }
        }
    }

    /**
     * 解析更新描述文本
     */
    internal fun updateDescriptions(ui: SkuItem) {
        // TTS items and lifetime clone items fill three lines and set the fourth to INVISIBLE,
        // which keeps its layout space. Subscription clone items fill all four lines. Any other
        // SkuItem leaves the views unchanged.
        when (ui) {
            is TTSProductUIBean -> {
                vb.tvDescFourth.visibility = View.INVISIBLE
                vb.tvDescFirst.text = "1. ${getFormattedString(R.string.first_text_to_speech_value_added_description)}"
                vb.tvDescSecond.text = "2. ${getFormattedString(R.string.second_text_to_speech_value_added_description)}"
                vb.tvDescThird.movementMethod = LinkMovementMethod.getInstance()
                vb.tvDescThird.text = SpanText.formatLinkText("3. ${getFormattedString(R.string.purchase_desc4)}", ActionLambda2(this, 6))
            }

            is CloneProductUIBean -> {
                vb.tvDescFirst.text = "1. ${getFormattedString(R.string.first_clone_value_added_description)}"
                if (ui.skuInfo.isLifetime) {
                    vb.tvDescFourth.visibility = View.INVISIBLE
                    vb.tvDescSecond.text =
                        "2. ${getFormattedString(R.string.second_clone_value_added_description_lifetime)}"
                    vb.tvDescThird.movementMethod = LinkMovementMethod.getInstance()
                    vb.tvDescThird.text = SpanText.formatLinkText("3. ${getFormattedString(R.string.purchase_desc4)}", ActionLambda2(this, 8))
                } else {
                    // Cycle ids "1", "2" and "4" pick the weekly, monthly and yearly text. Any
                    // other id leaves just "2. ".
                    vb.tvDescSecond.text = "2. ${
                        when (ui.skuInfo.cycleId) {
                            "1" -> getFormattedString(R.string.second_clone_value_added_description_weekly)
                            "2" -> getFormattedString(R.string.second_clone_value_added_description_monthly)
                            "4" -> getFormattedString(R.string.second_clone_value_added_description_yearly)
                            else -> ""
                        }
                    }"
                    // Inserts the current price into the cycle text: cycleId "2" formats
                    // purchase_desc1_month with ui.currentPrice after "3. ".
                    vb.tvDescThird.text = "3. ${
                        when (ui.skuInfo.cycleId) {
                            "1" -> getFormattedString(R.string.purchase_desc1_week, ui.currentPrice)
                            "2" -> getFormattedString(R.string.purchase_desc1_month, ui.currentPrice)
                            "4" -> getFormattedString(R.string.purchase_desc1_year, ui.currentPrice)
                            else -> ""
                        }
                    }"
                    // Made visible again because the other branches leave the fourth line
                    // invisible.
                    vb.tvDescFourth.visibility = View.VISIBLE
                    vb.tvDescFourth.movementMethod = LinkMovementMethod.getInstance()
                    vb.tvDescFourth.text = SpanText.formatLinkText("4. ${getFormattedString(R.string.purchase_desc4)}", ActionLambda2(this, 10))
                }
            }

            else -> Unit
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The loading controller is dismissed and the close event logged before the base class
        // handles the dismissal.
        dismissHandler.dismiss(requireContext())
        b_2.o("buy_added_close")
        super.onDismiss(dialog)
    }
}
