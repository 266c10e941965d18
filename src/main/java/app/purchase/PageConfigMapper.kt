/*
 * Collects stored SkuConfig rows and maps each to a page model, emitting the result upstream; kind
 * fixes the mapping for the instance's lifetime. Both mappings choose a candidate with
 * findCountryFilter and then need its SKU info from fetchSkuInfoMap, so any missing step ends in
 * null. Cancellation is rethrown so the collecting coroutine still stops.
 */
package app.purchase

import app.account2.Analytics
import app.voice2.SkuConfig
import app.voice2.SkuConfigDao
import com.melvaria.common.reposity.bean.LayeredRegisterSuccessConfigBean
import com.melvaria.common.reposity.bean.PurchaseActivityBean
import com.melvaria.common.reposity.bean.PurchaseActivityWrapper
import com.melvaria.common.reposity.bean.RegisterSuccessPageConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * Maps a stored SKU config to a page config; any failure yields null.
 * [kind] 0 => activity config, otherwise register-success recommendation config.
 */
internal class PageConfigMapper(
    private val upstream: FlowCollector<Any?>,
    private val skuConfigDao: SkuConfigDao,
    private val kind: Int,
) : FlowCollector<SkuConfig?> {
    override suspend fun emit(value: SkuConfig?) {
        buildPageConfig(value)
    }

    private suspend fun buildPageConfig(skuConfig: SkuConfig?) {
        val data = if (kind == 0) {
            skuConfig.toActivityConfig()
        } else {
            skuConfig.toRegisterSuccessConfig()
        }
        upstream.emit(data)
    }

    private suspend fun SkuConfig?.toActivityConfig(): PurchaseActivityWrapper? {
        try {
            val cfg = this
            // Null or empty data short-circuits before asPurchaseActivity is called.
            if (cfg == null || cfg.data.length == 0) return null
            val activity = cfg.asPurchaseActivity()
            if (!activity.isOpenActivity) return null

            val candidates = activity.skuList
            // The result is cast, so an entry of an unexpected type throws ClassCastException and
            // ends as null in the catch below.
            val picked = candidates.findCountryFilter(excludeFallback = false) as PurchaseActivityBean?
                ?: return null
            // Already used this offer – hide the activity
            if (picked.sku == Analytics.getInstance().getString("offer_key_used", null)) return null

            val skuMap = fetchSkuInfoMap(skuConfigDao) ?: return null
            val skuInfo = skuMap[picked.skuId] ?: return null

            // Prefer the text for the device language, else the first one
            val texts = activity.texts
            // Guards texts.first() below, which would throw on an empty list.
            if (texts.isEmpty()) return null
            val language = Locale.getDefault().language
            // Matching ignores case, so a languageId of "EN" matches the device language "en".
            val localCopy = texts.firstOrNull { it.languageId.equals(language, ignoreCase = true) }
                ?: texts.first()

            // Non-numeric startSeconds or endSeconds become 0 instead of failing the whole
            // mapping.
            return PurchaseActivityWrapper(
                localCopy,
                activity.images,
                picked,
                activity.startSeconds.toLongOrNull() ?: 0,
                activity.endSeconds.toLongOrNull() ?: 0,
                skuInfo.realICartUrl(),
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation from being turned into a null emission.
            throw e
        } catch (_: Exception) {
            return null
        }
    }

    private suspend fun SkuConfig?.toRegisterSuccessConfig(): RegisterSuccessPageConfig? {
        // A null row returns before the try. This path checks no open flag and does not test the
        // data string's length.
        val cfg = this ?: return null
        try {
            val rec = findCountryFilter<LayeredRegisterSuccessConfigBean>(
                cfg.asRecommendations(),
                Locale.getDefault()
            ) ?: return null
            val skuMap = fetchSkuInfoMap(skuConfigDao) ?: return null
            val skuInfo = skuMap[rec.skuId] ?: return null
            return RegisterSuccessPageConfig(rec.givenCoins, skuInfo)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return null
        }
    }
}
