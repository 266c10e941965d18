/*
 * Purchase screen state: flows feed the UI and an integer event stream. Average prices are
 * formatted per period, and purchase results become event codes. startPurchase launches a
 * PurchaseSkuTask in viewModelScope. processPurchase maps the finished result through handleResult
 * and emits the code on events. retryCount lives as long as the view model, so code 3 results are
 * retried a limited number of times. The loading indicator goes through tracker, which displays
 * the key set by setTrackingKey.
 */
package app.purchase3

import app.account2.AccountManager
import app.account2.Analytics
import androidx.lifecycle.viewModelScope
import purchase.ui.BaseViewModel
import com.ellerix.membership.api.bean.SKUBean
import com.melvaria.common.reposity.bean.FlyerPurchaseConfig
import com.melvaria.android.purchase.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.membership.PayChannel
import app.membership.PurchaseHolder
import app.membership.PurchaseManager
import app.membership.PurchaseSuccess
import app.event.EventTracker
import app.util.getFormattedString
import java.text.DecimalFormat

class PurchaseViewModel : BaseViewModel() {

    /**
     * Volatile makes a write from one thread visible to reads on other threads.
     */
    @Volatile
    var pendingPurchase: PurchaseHolder? = null
    /**
     * Counts code 3 results answered with 11. It is not reset in this class, so after two such
     * results every later code 3 maps to 7.
     */
    private var retryCount = 0
    /**
     * On a successful purchase this is compared with the mapped SKU id, and a match is stored
     * under offer_key_used.
     */
    internal var offerKey: String? = null

    val tracker = EventTracker(null)
    /**
     * This has no replay or buffer. An emit with no collectors is dropped, and with collectors it
     * suspends until each has taken the value.
     */
    val events = MutableSharedFlow<Int>()
    val eventFlow = events.asSharedFlow()
    val titleState = MutableStateFlow<Int?>(null)
    val titleFlow = titleState.asStateFlow()
    val errorState = MutableStateFlow<FlyerPurchaseConfig?>(null)
    val summaryState = MutableStateFlow<Pair<List<ProductUiBean>, List<ProductUiBean>>?>(null)
    val summaryFlow = summaryState.asStateFlow()
    val offerState = MutableStateFlow<List<FlyerProductUiBean>?>(null)
    val offerFlow = offerState.asStateFlow()
    val pricesState = MutableStateFlow<List<String>?>(null)
    val pricesFlow = pricesState.asStateFlow()
    val loadingState = MutableStateFlow<String?>(null)
    val billingListener = PurchaseManager(this)
    /**
     * JvmField exposes this as a plain field to Java, with no getter or setter.
     */
    @kotlin.jvm.JvmField
    var skus: List<String?> = emptyList()

    fun setTrackingKey(key: String?) {
        tracker.message = key
    }

    /**
     * Formats [price] as the price of one [skuPeriod]. When [skuPeriod] is longer than [targetPeriod],
     * the average price per [targetPeriod] comes first and the formatted full price follows in brackets.
     */
    fun formatAveragePrice(price: String?, skuPeriod: String, targetPeriod: String): String? {
        if (price == null) return null
        var prefix: String = price
        // Periods 1 to 4 wrap the full price in the week, month, quarter or year template. Any
        // other period returns the price unchanged.
        when (skuPeriod) {
            "1" -> prefix = getFormattedString(R.string.purchase_sku_average_price_week_x, price)
            "2" -> prefix = getFormattedString(R.string.purchase_sku_average_price_month_x, price)
            "3" -> prefix = getFormattedString(R.string.purchase_sku_average_price_quarter_x, price)
            "4" -> prefix = getFormattedString(R.string.purchase_sku_average_price_year_x, price)
            else -> return prefix
        }
        // Any parse failure makes result null, so only prefix is returned. For example, a price
        // with no digits leaves an empty string, and toFloat throws on it.
        val result = try {
            var start = 0
            var index = price.lastIndex

            // strip the non-digit characters from both ends
            var foundValueStart = false
            // The loop moves start forward to the first digit, then moves index back to the last
            // digit. For "$1,299.00", start stops at 1, the trailing "0" ends the loop, and the
            // comma is stripped to give 1299.0.
            while (start <= index) {
                val c = price[if (foundValueStart) index else start]
                val isNotNum = c !in '0'..'9'

                if (!foundValueStart) {
                    if (!isNotNum) foundValueStart = true else start++
                } else if (isNotNum) --index else break
            }
            val value = price.subSequence(start, index + 1).toString().replace(",", "").toFloat()

            // the currency is everything in front of the first digit
            val currency = runCatching {
                // This scans for the first digit; "$1,299.00" gives index 1, so the currency is
                // "$". With no digit the index is -1, substring throws, and runCatching yields "".
                index = 0
                val length = price.length
                while (true) {
                    if (index >= length) {
                        index = -1
                        break
                    }
                    if (price[index] in '0'..'9') break
                    index++
                }
                price.substring(0, index)
            }.getOrDefault("")

            val periodRange = "1".."4"
            // An average appears only when the SKU's period number is greater than the target's;
            // an equal or shorter target gives null.
            val allowPeriod = skuPeriod in periodRange && targetPeriod in periodRange &&
                    skuPeriod.toInt() > targetPeriod.toInt()
            // The divisors assume 4 weeks per month, 12 weeks or 3 months per quarter, and 52
            // weeks, 12 months or 4 quarters per year. For a yearly "$1,299.00" against week "1",
            // 1299 / 52 ≈ 24.98 and the result is the week template with "$24.98". coerceAtLeast
            // keeps the amount at 0.01 or more.
            if (!allowPeriod) null else when (skuPeriod) {
                "2" -> getFormattedString(R.string.purchase_sku_average_price_week_x, currency + DecimalFormat("#.##").format((value / 4).coerceAtLeast(0.01F)))

                "3" -> when (targetPeriod) {
                    "2" -> getFormattedString(R.string.purchase_sku_average_price_month_x, currency + DecimalFormat("#.##").format((value / 3).coerceAtLeast(0.01F)))
                    "1" -> getFormattedString(R.string.purchase_sku_average_price_week_x, currency + DecimalFormat("#.##").format((value / 12).coerceAtLeast(0.01F)))
                    else -> null
                }

                "4" -> when (targetPeriod) {
                    "3" -> getFormattedString(R.string.purchase_sku_average_price_quarter_x, currency + DecimalFormat("#.##").format((value / 4).coerceAtLeast(0.01F)))
                    "2" -> getFormattedString(R.string.purchase_sku_average_price_month_x, currency + DecimalFormat("#.##").format((value / 12).coerceAtLeast(0.01F)))
                    "1" -> getFormattedString(R.string.purchase_sku_average_price_week_x, currency + DecimalFormat("#.##").format((value / 52).coerceAtLeast(0.01F)))
                    else -> null
                }

                else -> null
            }
        } catch (e: Throwable) {
            null
        }
        // For example, this gives the weekly average followed by the yearly full-price text in
        // brackets.
        return if (result != null) "$result ($prefix)" else prefix
    }

    override fun resetPurchase(prompt: Boolean) {
        // The key is cleared first, so the show call below passes a null message.
        setTrackingKey(null)
        viewModelScope.launch {
            purchaseResult(prompt, this@PurchaseViewModel, true)
        }
        tracker.show(tracker.message)
    }

    override fun setLoading(show: Boolean) {
        viewModelScope.launch {
            if (show) tracker.show(tracker.message) else tracker.hide()
        }
    }

    /**
     * A null skuToken reaches PurchaseSkuTask as an empty string. The task is invoked with the
     * launched coroutine's scope.
     */
    fun startPurchase(skuBean: SKUBean, skuToken: String?, channel: PayChannel = PayChannel.Either) {
        skuBean to skuToken
        viewModelScope.launch {
            PurchaseSkuTask(this@PurchaseViewModel, skuBean, channel, skuToken ?: "")(this)
        }
    }

    internal suspend fun processPurchase(result: PurchaseSuccess, bean: SKUBean) {
        val eventCode = handleResult(result, bean)
        events.emit(eventCode)
    }

    private suspend fun handleResult(result: PurchaseSuccess, bean: SKUBean): Int {
        // Code 18 is checked before the general mapping and always gives event 12.
        if (result.code == 18) {
            return 12
        }

        // Result 0 gives 1; 1 and 6 give 6; 2 gives 7; 3 gives 11 or 7; 4 gives 11; 5 gives 20; 7
        // gives 8; any other code gives 2.
        return when (result.code) {
            0 -> {
                AccountManager.isLoginSuccess()
                val key = offerKey
                // The offer key counts as used only when it equals the mapped id of the purchased
                // SKU, and it is committed right away.
                if (key != null && key == AccountManager.mapDebugSkuId(bean.skuID)) {
                    val editor = Analytics.getInstance().edit()
                    editor.putString("offer_key_used", key)
                    editor.commit()
                }
                1
            }

            1, 6 -> 6
            2 -> 7
            3 -> {
                // The first two code 3 results give 11 and increment the counter; from the third
                // on they give 7.
                if (retryCount >= 2) 7 else 11.also {
                    retryCount++
                }
            }

            4 -> 11
            5 -> 20
            7 -> 8
            else -> 2
        }
    }
}
