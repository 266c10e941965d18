/*
 * Collects SKU-info maps from a flow, turns each into a FlyerPurchaseConfig and emits the result,
 * which may be null, to the upstream collector. The stored config of type 13 gives image URLs and
 * two candidate SKU lists. Type 11 rows supply name translations. An open type 6 activity can
 * rewrite the offer and prices of matching entries in the incoming map itself before the two SKUs
 * are built from it.
 */
package app.purchase

import app.voice2.SkuConfigDao
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.bean.FlyerPurchaseConfig
import com.melvaria.common.reposity.bean.FlyerPurchaseConfigBean
import com.melvaria.common.reposity.bean.FlyerPurchaseSku
import com.melvaria.common.reposity.bean.FlyerPurchaseSkuBean
import com.melvaria.common.reposity.bean.LanguageMap
import com.melvaria.common.reposity.bean.PurchaseActivityBean
import com.melvaria.common.reposity.bean.SKUInfoBean
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class FlyerPurchaseConfigBuilder(
    private val upstream: FlowCollector<FlyerPurchaseConfig?>,
    private val skuConfigDao: SkuConfigDao,
) : FlowCollector<Map<String, SKUInfoBean>?> {

    override suspend fun emit(value: Map<String, SKUInfoBean>?) {
        buildConfig(value)
    }

    private suspend fun buildConfig(skuInfoMap: Map<String, SKUInfoBean>?) {
        // A null map skips all DAO work and emits null downstream.
        val config = skuInfoMap?.let { makeConfig(it) }
        upstream.emit(config)
    }

    private suspend fun makeConfig(skuInfoMap: Map<String, SKUInfoBean>): FlyerPurchaseConfig? {
        val dbConfig = skuConfigDao.getSkuConfigByType(13) ?: return null
        // Guards against the DAO returning a row of another type; this throws instead of returning
        // null.
        if (dbConfig.type != 13) {
            throw IllegalArgumentException("The type[${dbConfig.type}] is not TYPE_FLYER_PURCHASE_CONFIG!")
        }
        val bean = JSON.parseObject(dbConfig.data, FlyerPurchaseConfigBean::class.java) ?: return null

        val languageRows = skuConfigDao.getSkuConfigByType(11)?.asLanguageMaps()
        // Keys each language row by its en field, so a later row with the same en value replaces
        // an earlier one.
        val translations = languageRows?.associateBy { it.en }

        skuConfigDao.getSkuConfigByType(6)?.asPurchaseActivity()?.let { activitySku ->
            if (activitySku.isOpenActivity) {
                val matched = findCountryFilter<PurchaseActivityBean>(
                    activitySku.skuList
                )
                matched?.let { activity ->
                    skuInfoMap[activity.skuId]?.let { skuInfo ->
                        skuInfo.offerId = activity.offerAndroidId
                        skuInfo.prices = activity.realPrice to activity.originPrice
                    }
                }
            }
        }

        val locale = Locale.getDefault()
        val sku1 = buildSku(bean.sku1, locale, skuInfoMap, translations)
        val sku2 = buildSku(bean.sku2, locale, skuInfoMap, translations)

        return FlyerPurchaseConfig(
            bean.top_url,
            bean.bg_url,
            sku1,
            sku2,
        )
    }

    private fun buildSku(
        candidates: List<FlyerPurchaseSkuBean>,
        locale: Locale,
        skuInfoMap: Map<String, SKUInfoBean>,
        translations: Map<String, LanguageMap>?,
    ): FlyerPurchaseSku? {
        val picked = findCountryFilter<FlyerPurchaseSkuBean>(
            candidates,
            locale
        ) ?: return null
        // A candidate whose allSkuId has no SKU info leaves the whole slot null.
        val skuInfo = skuInfoMap[picked.allSkuId] ?: return null
        val localized = skuInfo.copy(name = translateLabel(translations, skuInfo.name, locale))
        return FlyerPurchaseSku(localized, picked.listType, picked.saveMark)
    }
}
