/*
 * Chooses between a purchase offer popup and submitting new content. When shouldLoadOffer is set
 * and the HomeViewModel returns an offer, it stores the current time under last_time_show_offer
 * and fills a PurchaseActivityDialog from the offer's activity info and prices. It then keeps the
 * dialog on the fragment and shows it, and closing the dialog runs ClickAction mode 2. Without an
 * offer, the content goes to CancelPendingAndLoad.
 */
package app.ui

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.account2.Analytics
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.ui.dialog.PurchaseActivityDialog
import com.melvaria.common.reposity.bean.PurchaseActivityWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PermanentOfferPopupLambda(
    private val shouldLoadOffer: Boolean,
    private val fragment: VoiceoverFragment,
    private val newContent: String,
    private val shouldSyncIfEmpty: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(outerScope: CoroutineScope) {
        val viewModel = fragment.viewModel as HomeViewModel
        // With shouldLoadOffer false no offer is loaded, so the content always goes straight to
        // CancelPendingAndLoad.
        val offerBean = if (shouldLoadOffer) {
            // loadOffer suspends; a null result is treated the same as not loading an offer at
            // all.
            viewModel.loadOffer()
        } else {
            null
        }
        // The load is launched in viewModelScope rather than outerScope, so it is not a child of
        // this block's scope.
        if (offerBean == null) {
            // 没有 offer，则直接提交新内容
            viewModel.viewModelScope.launch { CancelPendingAndLoad(viewModel, newContent, shouldSyncIfEmpty).invoke() }
        } else {
            // Show permanent poster popup
            b_2.o("Permanent_poster_popup")
            // The timestamp is saved before the dialog is built, so it records the moment the
            // popup was chosen, in epoch milliseconds.
            val nowTs = System.currentTimeMillis()
            // 记录上次展示时间
            val settings = Analytics.getInstance().settings()
            (settings.editor as SharedPreferences.Editor).putLong("last_time_show_offer", nowTs)
            settings.save()

            offerBean.let { offer ->
                // 构建并显示购买弹窗
                val dialog = PurchaseActivityDialog(fragment.requireContext()).apply {
                    coinNumber = "0"
                    percent = "0"
                }
                val wrapper: PurchaseActivityWrapper = offer.activityInfo
                wrapper.let {
                    dialog.title = it.textMap.title
                    dialog.percent = it.activity.percent
                    dialog.bottomTip = it.textMap.buyNowDesc
                    dialog.backgroundUrl = it.images.backgroundUrl
                    dialog.topLeftUrl = it.images.topLeftUrl
                    // characters is turned into text through the template, for example 500 becomes
                    // "500".
                    dialog.coinNumber = "${it.activity.characters}"
                    dialog.originPrice = offer.originPrice
                    dialog.realPrice = offer.realPrice
                    dialog.buyNowText = it.textMap.buyNow
                }
                // The callback builds a ClickAction with mode 2 and invokes it immediately on each
                // close.
                dialog.onCloseCallback = { ClickAction(fragment, 2)() }
                // The dialog is kept on the fragment so other fragment code can reach the dialog
                // that is currently shown.
                fragment.purchaseDialog = dialog
                dialog.show()
            }
        }
    }
}
