/*
 * Holds the membership purchase screen's state as coroutine flows: the SKU lists as a pair, the
 * selected and default SKU ids, and one-shot integer events for the UI. On creation it waits for
 * the first non-null region from RegionGate and then runs skuListCoroutine. Purchase results reach
 * handleEvent, which turns a result code into an event on events.
 */
package app.purchase3

import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import app.account2.Analytics
import app.membership.PurchaseHolder
import app.membership.PurchaseManager
import app.membership.PurchaseSuccess
import app.purchase.RegionGate
import app.event.EventTracker
import com.ellerix.membership.api.bean.SKUBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import purchase.ui.BaseViewModel

class MembershipViewModel : BaseViewModel() {

    val loading = EventTracker(null)

    val events = MutableSharedFlow<Int>()

    val eventFlow = events.asSharedFlow()

    /**
     * First is the period list and second the year list; skuListCoroutine reads and rewrites both,
     * and it returns early while this or either half is null.
     */
    val skuState = MutableStateFlow<Pair<List<SkuItem>?, List<SkuItem>?>?>(null)
    val skuStateFlow: StateFlow<Pair<List<SkuItem>?, List<SkuItem>?>?> = skuState.asStateFlow()
    val selectedSkuId = MutableStateFlow<String?>(null)
    val selectedSkuFlow = selectedSkuId.asSharedFlow()
    val defaultSkuId = MutableStateFlow<String?>(null)
    val uiState = MutableStateFlow<Any?>(null)

    val useCase = PurchaseManager(this)

    var skus: Pair<String?, String?> = null to null
    @Volatile
    var error: PurchaseHolder? = null
    var offerKey: String? = null
    /**
     * Counts how often result code 3 has been seen; handleEvent only increments it.
     */
    private var retryCount = 0

    init {
        viewModelScope.launch {
            // Waits for a region because skuListCoroutine needs its tab data and does nothing
            // while the region is null.
            RegionGate.regionFlow.filterNotNull().first()
            skuListCoroutine(this@MembershipViewModel, null)
        }
    }

    override fun setLoading(b: Boolean) {
        viewModelScope.launch {
            if (b) selectedSkuId.update { it }
        }
    }

    override fun restart(isGoogle: Boolean) {
        setStatus(null)
        viewModelScope.launch { purchaseStatusCheck(isGoogle, this@MembershipViewModel, true) }
        // The status was cleared just above, so show receives a null message here.
        loading.show(loading.message)
    }

    fun setStatus(value: String?) {
        loading.message = value
    }

    companion object {
        // Maps a purchase result code to the UI event sent on the events flow
        suspend fun handleEvent(
            vm: MembershipViewModel, result: PurchaseSuccess, skuBean: SKUBean?
        ) {
            val nextState = when (result.code) {
                0 -> {
                    AccountManager.isLoginSuccess()
                    // Code 0: when an offer key is set and equals the debug-mapped id of the
                    // bought SKU, the key is saved under offer_key_used; the event is 1 either
                    // way.
                    val key = vm.offerKey
                    if (key != null) {
                        if (key == skuBean?.let { AccountManager.mapDebugSkuId(it.skuID) }) {
                            val editor = Analytics.instance().edit()
                            editor.putString("offer_key_used", key)
                            editor.apply()
                        }
                    }
                    1
                }

                1 -> 6
                2 -> 7
                3 -> {
                    // The first two code-3 results give 11 and bump retryCount, and later ones
                    // give 7: retryCount 0 → 11, 1 → 11, 2 → 7.
                    if (vm.retryCount >= 2) {
                        7
                    } else {
                        vm.retryCount++
                        11
                    }
                }

                4 -> 11
                5 -> 20
                6 -> 6
                7 -> 8
                18 -> 12
                else -> {
                    2
                }
            }
            // The flow has no replay, so an event emitted while nothing collects eventFlow is
            // lost.
            vm.events.emit(nextState)
        }
    }
}
