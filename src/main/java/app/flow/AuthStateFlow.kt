/*
 * Turns a flow of SKU configs into a flow of clone subscription plans: AuthStateFlow collects its
 * upstream and, for each config, emits the plans that clonePlansOf derives from it for this
 * country.
 */
package app.flow

import app.purchase.findCountryFilter
import app.voice2.SkuConfig
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.bean.CloneSubscriptionDetail
import com.melvaria.common.reposity.bean.CloneSubscriptionInfo
import com.melvaria.common.reposity.bean.CloneSubscriptionPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The clone subscription plans of the SKU config of type 7 that CloneEventHandler watches (kind 22). */
class AuthStateFlow(private val upstream: Flow<SkuConfig?>, private val kind: Int) : Flow<List<CloneSubscriptionPlan>> {
    /**
     * Each upstream value gives exactly one emission, in order, so a null or empty config emits an
     * empty list rather than being skipped.
     */
    override suspend fun collect(collector: FlowCollector<List<CloneSubscriptionPlan>>) =
        upstream.collect { collector.emit(clonePlansOf(it)) }
}

/** Branch 24 of FlowMapper, moved here: a SKU config's plans for this country. */
fun clonePlansOf(skuConfig: SkuConfig?): List<CloneSubscriptionPlan> =
    if (skuConfig != null && skuConfig.data.isNotEmpty()) {
        // A non-empty config of any other type throws here, and the exception ends the collecting
        // flow.
        if (skuConfig.type != 7) {
            throw IllegalArgumentException("The type[${skuConfig.type}] is not CLONE_SUBSCRIPTIONS!")
        }
        val subscriptionInfo = JSON.parseObject(
            skuConfig.data,
            CloneSubscriptionInfo::class.java
        )
        val detail =
            findCountryFilter(subscriptionInfo.data, null) as CloneSubscriptionDetail?
        detail?.plans ?: emptyList()
    } else {
        emptyList()
    }
