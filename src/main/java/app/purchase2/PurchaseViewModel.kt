/*
 * Holds purchase screen state and turns purchase results into integer UI events. Each action
 * launches a coroutine in viewModelScope through CoroutineUtils. Results go to eventChannel, a
 * shared flow with no replay and no buffer: an emit suspends until current collectors take it, and
 * it is dropped when nobody is collecting. pendingOrder carries a Google-miss result from
 * PurchaseLambda to syncSubscription or finishPurchase, and each clears it only after its own
 * handling succeeds.
 */
package app.purchase2

import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.util.CoroutineUtils
import app.membership.PurchaseGoogleMiss
import app.membership.PurchaseHolder
import app.membership.PurchaseManager
import app.membership.PurchaseSuccess
import app.event.EventTracker
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import purchase.ui.BaseViewModel

class PurchaseViewModel: BaseViewModel(){
    internal val mutableState: MutableStateFlow<WelfareUIBean?> = MutableStateFlow<WelfareUIBean?>(null)
    val uiState: StateFlow<WelfareUIBean?> = mutableState.asStateFlow()

    val messageState = EventTracker(null)

    val eventChannel = MutableSharedFlow<Int>(0, 0)

    val eventFlow = eventChannel.asSharedFlow()

    val repository = PurchaseManager(this)


    /**
     * Counts code-3 results across emitResultCode calls and is not reset in this class, so the
     * limit of two applies for the view model's whole life.
     */
    private var retryCount = 0

    /**
     * Written from PurchaseLambda and read in launched coroutines; callers copy it into a local
     * before the null check.
     */
    @Volatile
    var pendingOrder: PurchaseHolder? = null

    init {
        CoroutineUtils.launch(
            viewModelScope,
            null,
            0,
            {
                CoroutineUtils.collectLatest(
                    AccountManager.userState,
                    SkuMappingCollector(this@PurchaseViewModel)
                )
            },
            3
        )
    }

    fun syncSubscription(success: Boolean) {
        CoroutineUtils.launch(
            viewModelScope,
            null,
            0,
            {
                // On failure only the login check runs, its result is discarded, and pendingOrder
                // is kept.
                if (!success) {
                    AccountManager.isLoginSuccess()
                    return@launch Unit
                }

                val purchaseHolder = pendingOrder

                if (purchaseHolder != null) {
                    // Suspends until SettingsSaveFunction completes with the pending order's
                    // account, token, order number, SKU id and flags; if it throws, pendingOrder
                    // is not cleared.
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> app.voice2.SettingsSaveFunction(MelvaRiaDB.accountDao(),
                        purchaseHolder.googleMiss.account,                     // 账户
                        purchaseHolder.googleMiss.purchaseBean.googleToken, // 谷歌令牌
                        purchaseHolder.googleMiss.purchaseBean.orderNo,     // 订单号
                        purchaseHolder.googleMiss.skuBean.skuID,            // 商品ID
                        purchaseHolder.googleMiss.purchaseBean.isSubscribe,    // 是否订阅
                        purchaseHolder.googleMiss.hasConsumeProduct             // 是否已消耗产品
                    ).invoke(c) }

                    pendingOrder = null
                }


            },
            3
        )
    }

    fun finishPurchase(success: Boolean) {
        setMessage(null as String?)
        CoroutineUtils.launch(
            viewModelScope,
            null,
            0,
            {
                try {
                // On failure, event 9 is emitted only when the login check returns false, and
                // pendingOrder stays set.
                if (!success) {
                    // 登录态校验失败 → 发事件
                    if (!AccountManager.isLoginSuccess()) {
                        eventChannel.emit(9)
                    }
                    return@launch Unit
                }
                //Kotlin 的智能转换（sm）在这里无法工作
                val purchaseHolder = pendingOrder

                if (purchaseHolder != null) {
                    // A PurchaseSuccess clears the holder and is mapped to an event; a
                    // PurchaseGoogleMiss keeps it for another finishPurchase call and emits 4.
                    val result = repository.finishPurchase(purchaseHolder.googleMiss)
                    if (result is PurchaseSuccess) {
                        pendingOrder = null

                        purchaseHolder.googleMiss.skuBean
                        this@PurchaseViewModel.emitResultCode(result)

                    } else if (result is PurchaseGoogleMiss) {
                        eventChannel.emit(4)

                    }
                }

                } finally {
                    // Runs on every exit path, including the early failure return and exceptions,
                    // so the message state set before launch is hidden.
                    messageState.hide()
                }
            },
            3
        )
    }

    fun setMessage(str: String?) {
        messageState.show(str)
    }

    // 按结果码向界面发出对应事件
    suspend fun emitResultCode(result: PurchaseSuccess) {
        val code: Int?
        val resultCode: Int = result.code
        // Result code 0 maps to event 1 after a login check, 1 to no event, 2 to 7, 5 to 20, and
        // other codes to 11. For code 3, the first two calls emit 11 and raise retryCount to 1 and
        // then 2; the third and later calls emit 7.
        if (resultCode == 0) {

            AccountManager.isLoginSuccess()
            code = 1
        } else if (resultCode == 1) {
            code = null
        } else if (resultCode != 2) {
            if (resultCode != 3) {
                if (resultCode != 5) {
                    code = 11;
                } else {
                    code = 20;
                }

            }  else {
                val count = retryCount
                val giveUpCode = 7
                val retryCode = 11
                if (count < 2) {
                    retryCount = count + 1
                    code = Integer.valueOf(retryCode)
                } else {
                    code = Integer.valueOf(giveUpCode)
                }
            }
        } else {
            code = 7
        }
        if (code != null) {
            eventChannel.emit(code)
        }
    }

}
