/*
 * Turns each incoming SKU map into a two-tab purchase page config and passes it to the next
 * collector, or passes null when the map is null or building fails. buildConfig reads four config
 * types from the DAO in sequence. It first applies any active purchase activity to the matching
 * SKU in the incoming map, then copies SKUs into each tab, so the activity change must come before
 * the copies.
 */
package app.purchase

import com.melvaria.common.reposity.bean.LayeredConfigBean
import com.melvaria.common.reposity.bean.PurchaseActivityBean
import com.melvaria.common.reposity.bean.PurchasePageConfig
import com.melvaria.common.reposity.bean.SKUInfoBean
import com.melvaria.common.reposity.bean.TabData
import app.voice2.SkuConfigDao
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class CheckoutViewModel(
    private val next: FlowCollector<PurchasePageConfig?>,
    private val api: SkuConfigDao
) : FlowCollector<Map<String, SKUInfoBean>?> {

    /**
     * A null map is forwarded as null without querying the DAO.
     */
    override suspend fun emit(skuMap: Map<String, SKUInfoBean>?) {
        next.emit(skuMap?.let { buildConfig(it) })
    }

    private suspend fun buildConfig(skuMap: Map<String, SKUInfoBean>): PurchasePageConfig? {
        return try {
            // Config types are requested by number: 9 page layout, 11 translations, 6 purchase activity, 12 labels
            val rawConfig = api.getSkuConfigByType(9)
            // Without a page layout there is nothing to build, so the downstream collector
            // receives null.
            val baseConfig = rawConfig?.asSubscriptionConfig() ?: return null

            val rawLanguage = api.getSkuConfigByType(11)
            // With duplicate en keys, associateBy keeps the last entry. The map stays null when
            // translations are missing.
            val languageMap = rawLanguage?.asLanguageMaps()?.associateBy { it.en }

            val rawActivity = api.getSkuConfigByType(6)
            val activityConfig = rawActivity?.asPurchaseActivity()
            // Only an explicit true applies the activity.
            if (activityConfig != null && activityConfig.isOpenActivity == true) {

                (activityConfig.skuList.findCountryFilter() as PurchaseActivityBean?)?.let { activity ->

                    skuMap.get(activity.skuId)?.let { base ->
                        base.offerId = activity.offerAndroidId
                        // This changes the object held in the incoming map, so later copies made
                        // by mapSkus inherit these prices and offer.
                        base.prices = activity.realPrice to activity.originPrice
                    }
                }
            }

            val rawLabels = api.getSkuConfigByType(12)
            // A missing labelId simply leaves the SKU label null.
            val labelMap = rawLabels?.asLabelList()?.associateBy { it.id } ?: emptyMap()


            val configBean = baseConfig.configs
            // Fewer than two configs throws here, and the generic catch below turns that into
            // null.
            val monthlyConfig = configBean[0]
            val yearlyConfig = configBean[1]
            val locale = Locale.getDefault()

            val monthlySelected = monthlyConfig.list.findCountryFilter(locale) as LayeredConfigBean?

            val yearlySelected = yearlyConfig.list.findCountryFilter(locale) as LayeredConfigBean?

            fun mapSkus(layered: LayeredConfigBean?): List<SKUInfoBean> {
                if (layered == null) return emptyList()
                // SKU ids not found in skuMap are dropped, and the remaining SKUs keep the layered
                // order.
                return layered.skus.mapNotNull { sku ->
                    skuMap.get(sku.id)?.let { base ->
                        base.copy(name = translateLabel(languageMap, base.name, locale)).apply {
                            offerId = base.offerId
                            prices = base.prices
                            label = labelMap[sku.labelId]
                            discountId = sku.discountId
                        }
                    }
                }
            }

            val monthlyTab = TabData(
                title = translateLabel(languageMap, monthlyConfig.title, locale),
                list = mapSkus(monthlySelected),
                defaultSkuId = monthlySelected?.defaultSkuId
            )

            val yearlyTab = TabData(
                title = translateLabel(languageMap, yearlyConfig.title, locale),
                list = mapSkus(yearlySelected),
                defaultSkuId = yearlySelected?.defaultSkuId
            )

            // defaultConfigIndex is passed through unchecked: 0 selects the first tab and 1 the
            // second.
            PurchasePageConfig(
                tabDataList = listOf(monthlyTab, yearlyTab),
                defaultTabIndex = baseConfig.defaultConfigIndex
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being swallowed as a null result.
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a failed cast, yields null instead of propagating.
            null
        }
    }
}
