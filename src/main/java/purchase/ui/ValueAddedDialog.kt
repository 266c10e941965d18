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
import app.banner.LoadingDialogController
import app.base.BaseDialogFragment
import app.purchase3.CloneProductUIBean
import app.purchase3.MembershipViewModel
import app.purchase3.SkuItem
import app.purchase3.TTSProductUIBean
import app.tabs.TabItem
import app.tabs.TabListener
import app.text.applyClickSpans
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
     * The window is set up here because it exists only after the dialog is created. It is
     * bottom-anchored with a fixed height. With isCancelable false, back presses and outside taps
     * do not close it.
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
     * Entry source code from the arguments. It stays 0 when the dialog was opened without one.
     */
    internal var inputForm = 0

    internal val dismissHandler = LoadingDialogController()
    internal val viewModel by lazy {
        MembershipViewModel.ViewModelFactory(
            appComponent.membershipRepository(), appComponent.purchaseTool(), appComponent.saleCouponDialogConfig()
        ).create(MembershipViewModel::class.java)
    }
    internal val skuAdapter = ProductAdapter { sku ->
        viewModel.clickSku(sku as SkuItem?)
    }
    /**
     * Records SKU ids whose share succeeded, so the share area stays hidden for them. It is handed
     * to clickSku together with the selected item.
     */
    internal val shareVisibility = mutableMapOf<String?, Boolean>()

    override fun inflateBinding(): DialogValueAddedBinding {
        return DialogValueAddedBinding.inflate(layoutInflater)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        // getInt returns 0 for a missing key, and missing arguments keep the current 0.
        inputForm = arguments?.getInt("EXTRA_INPUT_FORM") ?: inputForm
        val preferBenefits: String? = arguments?.getString("PURCHASE_PREFER_BENEFIT")
        with(vb) {
            // Only the clone preference opens tab 1. Null or any other value opens tab 0.
            val initialTabIndex = if (preferBenefits == "PURCHASE_PREFER_BENEFIT_CLONE") {
                1
            } else {
                0
            }
            tabValueAddedSelection.l(tabValueAddedSelection.h(initialTabIndex), true)
            // Known entry codes are reported as labels, and any other code is reported as the raw
            // number.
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
            tvPolicy.movementMethod = LinkMovementMethod.getInstance()
            val userAgreement = getFormattedString(com.melvaria.common.R.string.terms_of_use)
            val privacyPolicy = getFormattedString(com.melvaria.common.R.string.policy)
            tvPolicy.text =
                getFormattedString(
                    com.melvaria.common.R.string.text_welfare_bottom,
                    userAgreement,
                    privacyPolicy
                ).applyClickSpans(click = { clicked ->
                    when (clicked) {
                        userAgreement -> openWebPage(provideTermsLink)
                        privacyPolicy -> openWebPage(providePrivacyLink)
                    }
                })
            tabValueAddedSelection.a(object : TabListener() {
                override fun onTabSelected(tab: TabItem) {
                    viewModel.clickTab(tab.position)
                }
            })
            // Evaluated once during setup. Afterwards this area is only ever hidden, by the state
            // collector below, never shown again.
            llShareArea.isVisible =
                preferBenefits == "PURCHASE_PREFER_BENEFIT_CLONE" && shareVisibility.getOrDefault(
                    skuAdapter.selectedItem()?.skuInfo?.id, false
                ).not()
            // Shares its logic with the buy button. An empty id means the SKU list has not loaded.
            // Type 1 items go through ShareWeeklyCardDialog first, with "" when cycleId is absent.
            // The selection is read again inside the callbacks, so it reflects the item selected
            // when they run.
            llShareArea.onApplyView {
                if (skuAdapter.selectedItem()?.skuInfo?.id.isNullOrEmpty()) {
                    showToast(getFormattedString(R.string.tip_loading_sub_items_should_wait))
                } else {
                    if (skuAdapter.selectedItem()?.skuInfo?.type == 1) {
                        ShareWeeklyCardDialog(skuAdapter.selectedItem()?.skuInfo?.cycleId ?: "") {
                            exitValueAddDialog {
                                viewModel.clickSku(skuAdapter.selectedItem()?.skuInfo, shareVisibility)
                            }
                        }.show(childFragmentManager, "shareWeeklyCard")
                    } else {
                        exitValueAddDialog {
                            viewModel.clickSku(skuAdapter.selectedItem()?.skuInfo, shareVisibility)
                        }
                    }
                }
            }
            rvSkuList.adapter = skuAdapter
            // Same flow as the share area, so a change to one usually belongs in both.
            btnBuy.onApplyView {
                if (skuAdapter.selectedItem()?.skuInfo?.id.isNullOrEmpty()) {
                    showToast(getFormattedString(R.string.tip_loading_sub_items_should_wait))
                } else {
                    if (skuAdapter.selectedItem()?.skuInfo?.type == 1) {
                        ShareWeeklyCardDialog(skuAdapter.selectedItem()?.skuInfo?.cycleId ?: "") {
                            exitValueAddDialog {
                                viewModel.clickSku(skuAdapter.selectedItem()?.skuInfo, shareVisibility)
                            }
                        }.show(childFragmentManager, "shareWeeklyCard")
                    } else {
                        exitValueAddDialog {
                            viewModel.clickSku(skuAdapter.selectedItem()?.skuInfo, shareVisibility)
                        }
                    }
                }
            }
            tvPurchasePage.text = getFormattedString(R.string.member_subscription) + " > "
            tvPurchasePage.onApplyView {
                if (preferBenefits == "PURCHASE_PREFER_BENEFIT_CLONE") {
                    nav(4)
                } else {
                    nav(3)
                }
            }
        }
        with(lifecycleScope) {
            launch {
                // This and the other collectors stop below RESUMED and restart when the dialog
                // resumes.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.viewEffectFlow.collect { effect ->
                        when (effect) {
                            is PurchaseViewEffect.Dismiss -> dismiss()
                            else -> Unit
                        }
                    }
                }
            }
            // Not tied to the lifecycle state. initTab runs only after loadOrReload returns, so
            // the tab is chosen after the first load.
            launch {
                viewModel.loadOrReload(forceRefresh = false)
                viewModel.initTab(preferBenefits)
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.viewStateFlow.collect { state ->
                        when {
                            // The id is non-empty here, so the "" fallback below is never stored.
                            state.payType == TAB_VOICE_CLONE && state.isShareSuccess &&
                                skuAdapter.selectedItem()?.skuInfo?.id.isNullOrEmpty().not() -> {
                                shareVisibility[skuAdapter.selectedItem()?.skuInfo?.id ?: ""] = true
                                vb.llShareArea.hide()
                            }
                        }
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.uiDataFlow.collect { data ->
                        when (data) {
                            is LoadingFlagViewData -> {
                                // Shows or hides the loading indicator. The passed callback closes
                                // this dialog.
                                dismissHandler.run(requireContext(), data.isLoading, shouldDismiss { this@ValueAddedDialog.dismiss() })
                            }

                            is SkuInfoUiData -> {
                                skuAdapter.submitList(data = data.skuList)
                                // If no item is selected, the description lines keep their
                                // previous text.
                                data.skuList.firstOrNull { sku ->
                                    sku.isSelected
                                }?.let(::updateDescriptions)
                            }
                        }
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.toastFlow.collect { message ->
                        showToast(message)
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // OK and already-owned are both treated as success. A null code or any other
                    // code is ignored.
                    appComponent.purchaseTool().collectBillingPurchaseState().collect { state ->
                        state.resultCode?.let { code ->
                            when (code) {
                                PurchaseGlobal.BILLING_RESULT_OK -> {
                                    viewModel.updateSuccess()
                                }

                                PurchaseGlobal.ITEM_ALREADY_OWNER -> {
                                    viewModel.updateSuccess()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 解析更新描述文本
     */
    internal fun updateDescriptions(ui: SkuItem) {
        // Only TTS and clone items change the texts. Any other type leaves the views as they were.
        // INVISIBLE keeps the fourth line's space in the layout.
        when (ui) {
            is TTSProductUIBean -> {
                vb.tvDescFourth.visibility = View.INVISIBLE
                vb.tvDescFirst.text = "1. ${getFormattedString(R.string.first_text_to_speech_value_added_description)}"
                vb.tvDescSecond.text = "2. ${getFormattedString(R.string.second_text_to_speech_value_added_description)}"
                vb.tvDescThird.movementMethod = LinkMovementMethod.getInstance()
                vb.tvDescThird.text = "3. ${getFormattedString(R.string.purchase_desc4)}".applyClickSpans(click = {
                    exitValueAddDialog {
                        openWebPage(provideRenewLink)
                    }
                })
            }

            is CloneProductUIBean -> {
                vb.tvDescFirst.text = "1. ${getFormattedString(R.string.first_clone_value_added_description)}"
                if (ui.skuInfo.isLifetime()) {
                    vb.tvDescFourth.visibility = View.INVISIBLE
                    vb.tvDescSecond.text =
                        "2. ${getFormattedString(R.string.second_clone_value_added_description_lifetime)}"
                    vb.tvDescThird.movementMethod = LinkMovementMethod.getInstance()
                    vb.tvDescThird.text = "3. ${getFormattedString(R.string.purchase_desc4)}".applyClickSpans(click = {
                        exitValueAddDialog {
                            openWebPage(provideRenewLink)
                        }
                    })
                } else {
                    // cycleId "1", "2" and "4" pick the weekly, monthly and yearly texts. Any
                    // other id leaves only the "2. " prefix.
                    vb.tvDescSecond.text = "2. ${
                        when (ui.skuInfo.cycleId) {
                            "1" -> getFormattedString(R.string.second_clone_value_added_description_weekly)
                            "2" -> getFormattedString(R.string.second_clone_value_added_description_monthly)
                            "4" -> getFormattedString(R.string.second_clone_value_added_description_yearly)
                            else -> ""
                        }
                    }"
                    // The current price is formatted into the matching per-cycle text.
                    vb.tvDescThird.text = "3. ${
                        when (ui.skuInfo.cycleId) {
                            "1" -> getFormattedString(R.string.purchase_desc1_week, ui.currentPrice)
                            "2" -> getFormattedString(R.string.purchase_desc1_month, ui.currentPrice)
                            "4" -> getFormattedString(R.string.purchase_desc1_year, ui.currentPrice)
                            else -> ""
                        }
                    }"
                    // Shown again because a previously described item may have hidden it.
                    vb.tvDescFourth.visibility = View.VISIBLE
                    vb.tvDescFourth.movementMethod = LinkMovementMethod.getInstance()
                    vb.tvDescFourth.text = "4. ${getFormattedString(R.string.purchase_desc4)}".applyClickSpans(click = {
                        exitValueAddDialog {
                            openWebPage(provideRenewLink)
                        }
                    })
                }
            }

            else -> Unit
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super, while the fragment is still attached, which requireContext needs.
        dismissHandler.dismiss(requireContext())
        b_2.o("buy_added_close")
        super.onDismiss(dialog)
    }
}
