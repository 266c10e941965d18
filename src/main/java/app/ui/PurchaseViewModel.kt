/*
 * Turns the stored activity config into a priced offer and runs purchases through a lazily created
 * PurchaseManager, reporting outcomes as integer codes on eventFlow. Each activity wrapper from
 * the database passes through buildOffer into state, and the init collector copies the latest
 * activityInfo into activity. purchase submits the current offer; a PurchaseSuccess goes to
 * handleError, while a PurchaseGoogleMiss is kept in pendingError until resumePurchase finishes
 * it.
 */
package app.ui

import app.account2.AccountManager
import app.account2.Analytics
import app.membership.PayChannel
import app.membership.PurchaseGoogleMiss
import app.membership.PurchaseHolder
import app.membership.PurchaseManager
import app.membership.PurchaseSuccess
import app.repository.PurchaseActivityRepository
import com.ellerix.membership.api.bean.BuyBean
import com.ellerix.membership.api.bean.SKUBean
import com.melvaria.common.reposity.bean.PurchaseActivityWrapper
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 购买 ViewModel：
 *   1. 活动配置变化后重新计算价格 → 渲染档位
 *   2. 用户点购买 → purchase(payChannel) → 成功 / Google miss
 *   3. Miss 之后由 resumePurchase 继续补单
 */
class PurchaseViewModel(
    coroutineScope: CoroutineScope,
) {

    private val repository: Lazy<PurchaseManager> = lazy { PurchaseManager(null) }

    internal var activity :PurchaseActivityWrapper?=null

    /** 当前活动档位的渲染状态 */
    val state: StateFlow<ActivityBean?> = with(PurchaseActivityRepository) {
        // SharingStarted.Eagerly starts collecting at once in the given scope, so buildOffer runs
        // for each emitted wrapper even before anything subscribes; a null wrapper becomes a null
        // state.
        MelvaRiaDB.getInstance().skuConfigDao().activityFlow()
    }.map { wrapper -> wrapper?.let { buildOffer(it) } }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /** 重试计数（最多 2） */
    private var retryCount = 0

    /** 业务事件流 */
    private val events = MutableSharedFlow<Int>()
    /**
     * With no replay or extra buffer, a code emitted while nobody collects is dropped, and emit
     * suspends until every current subscriber has taken it.
     */
    val eventFlow: SharedFlow<Int> = events.asSharedFlow()

    /**
     * Volatile so a miss stored by purchase is seen by resumePurchase even when the two run on
     * different threads.
     */
    @Volatile
    private var pendingError: PurchaseHolder? = null

    init {
        coroutineScope.launch {
            state.collect { activity = it?.activityInfo }
        }
    }

    /** Google miss 后用户点击继续 */
    suspend fun resumePurchase(success: Boolean) {
        // A false answer emits 10 when logged in and 9 otherwise, and leaves pendingError in place
        // for a later attempt.
        if(!success){
            if(AccountManager.isLoginSuccess()){
                events.emit(10)
            }else{
                events.emit(9)
            }
            return
        }
        val pr = pendingError ?: return
        when (val result = repository.value.finishPurchase(pr.purchase)) {
            is PurchaseSuccess -> {
                pendingError = null
                handleError(result, pr.purchase.skuBean)
            }
            is PurchaseGoogleMiss -> {
                // A second miss replaces the held purchase and emits 4, so the user can be asked
                // to continue again.
                pendingError = PurchaseHolder(result)
                events.emit(4)
            }
        }
    }

    internal suspend fun buildOffer(address: PurchaseActivityWrapper): ActivityBean {
        repository.value.store.ensureConnected()

        // Config prices are the fallback; store prices replace them only when both the base and
        // the offer price are found. If the base price is found but the offer price is not,
        // including when offerAndroidId is null, the offer is marked invalid and the config prices
        // stay.
        var showPrice = address.activity.realPrice
        var originPrice = address.activity.originPrice
        var configIsValid = true

        val sku = address.activity.sku
        val skuDetail = repository.value.loadOrder(sku)
        if (skuDetail != null) {
            val originFromDb = skuDetail.getFormattedPrice()
            val finalFromDb = address.activity.offerAndroidId?.let(skuDetail::getFormattedPriceForOffer)
            if (originFromDb != null && finalFromDb == null) {
                configIsValid = false
            }
            if (originFromDb != null && finalFromDb != null) {
                showPrice = finalFromDb
                originPrice = originFromDb
            }
        }

        return ActivityBean(
            activityInfo = address,
            realPrice = showPrice,
            originPrice = originPrice,
            isValid = configIsValid,
        )
    }

    private suspend fun handleError(result: PurchaseSuccess, sku: SKUBean) {
        // Result codes map to event codes, for example 0 to 1 after recording the offer key, 1 and
        // 6 to 6, 3 and 4 to 11, and any unlisted code to 2.
        when (result.code) {
            0 -> {
                AccountManager.isLoginSuccess()
                sku.recordOfferKeyUsed()
                events.emit(1)
            }

            1, 6 -> events.emit(6)

            2 -> events.emit(7)

            3 -> {
                // retryCount stops rising at 2, but event 11 is emitted either way.
                if (retryCount < 2) {
                    retryCount++
                }
                events.emit(11)
            }

            4 -> events.emit(11)
            5 -> events.emit(20)
            7 -> events.emit(8)
            18 -> events.emit(12)
            else -> events.emit(2)
        }
    }

    /** 用户点购买 → 走 repository */
    suspend fun purchase(initialTab: PayChannel) {
        val rawString = state.value ?: return
        val wrapper = rawString.activityInfo
        val sku = wrapper.activity.sku
        val icartBuyUrl = wrapper.icartBuyUrl
        // The SKUBean carries only the activity sku and icartBuyUrl, with one BuyBean for that
        // same sku.
        val bean = SKUBean(
            sku,
            "",
            "",
            "",
            "",
            1,
            icartBuyUrl,
            0,
            listOf(
                BuyBean(sku, "", "", "", "", icartBuyUrl, "", null, null),
            ),
            null,
            null,
            null,
        )
        val offer = rawString.activityInfo.activity.offerAndroidId

        val result = repository.value.submitPurchase(bean, initialTab, offer.orEmpty())
        when (result) {
            is PurchaseSuccess -> handleError(result, bean)

            is PurchaseGoogleMiss -> {
                pendingError = PurchaseHolder(result)
                events.emit(3)
            }
        }
    }

    /** 记录已使用的优惠 key */
    private fun SKUBean.recordOfferKeyUsed() {
        val key = AccountManager.mapDebugSkuId(skuID)
        val offerKeyEditor = Analytics.getInstance().edit()
        offerKeyEditor.putString2("offer_key_used", key)
        offerKeyEditor.commit2()
    }

}
