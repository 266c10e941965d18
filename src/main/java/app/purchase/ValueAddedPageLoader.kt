/*
 * Converts each upstream SKU-info map into a two-tab page config and forwards the result to the
 * wrapped collector. The map is combined with three remote config lookups: the page layout, a
 * translation list keyed by its en field, and labels keyed by id. The second tab also fills a
 * separate list of discount products. Any failure, including a missing config, becomes a null
 * emission, while cancellation is rethrown.
 */
package app.purchase

import app.voice2.SkuConfigDao
import com.melvaria.common.reposity.bean.SKUInfoBean
import com.melvaria.common.reposity.bean.TabData
import com.melvaria.common.reposity.bean.ValueAddedPageConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CancellationException
import java.util.Locale

// Turns the SKU info map into the value-added page config and emits it downstream;
// emits null when data is missing or loading fails.
class ValueAddedPageLoader(
    private val delegate: FlowCollector<ValueAddedPageConfig?>,
    private val api: SkuConfigDao,
) : FlowCollector<Map<String, SKUInfoBean>?> {
    /**
     * Each upstream value produces exactly one emission to the delegate.
     */
    override suspend fun emit(value: Map<String, SKUInfoBean>?) {
        // The try sits inside this call, so exceptions thrown by the delegate itself propagate
        // instead of being turned into null.
        delegate.emit(
            run {
                // A null map is forwarded as null without querying the DAO.
                value ?: return@run null
                try {
                    // A missing or unconvertible layout config ends the run with null.
                    val config = api.getSkuConfigByType(10)?.asValueAddConfig() ?: return@run null

                    val languageResponse =
                        api.getSkuConfigByType(11)?.asLanguageMaps()?.associateBy { it.en }

                    // Fewer than two configs throws IndexOutOfBoundsException, which the generic
                    // catch below turns into a null emission.
                    val clipLayered = config.configs[0]
                    val textLayered = config.configs[1]
                    val locale = Locale.getDefault()

                    // Labels are optional: a missing config gives an empty map, so every label
                    // lookup yields null. With duplicate ids, the last one wins.
                    val labels = api.getSkuConfigByType(12)
                        ?.asLabelList()?.associateBy { it.id } ?: emptyMap()

                    // A null filter leaves its tab with an empty list and a null defaultSkuId.
                    val takeClipSKUInformation = findCountryFilter(clipLayered.list, locale)
                    val readingClipSKUInformation = findCountryFilter(textLayered.list, locale)

                    val offlineSkuInfoBeans = takeClipSKUInformation?.skus
                    // mapNotNull drops configured SKUs whose id has no entry in the upstream map.
                    // For example, ids [a, b] with only a present give a one-item tab.
                    val takeClipTabList = offlineSkuInfoBeans?.mapNotNull {
                        value[it.id]?.let { info ->
                            info.copy(
                                name = translateLabel(
                                    languageResponse,
                                    info.name,
                                    locale
                                )
                            )
                        }?.apply {
                            // The label and discount id are set on the renamed copy after copy().
                            label = labels[it.labelId]
                            discountId = it.discountId
                        }
                    }

                    // Discounted SKUs referenced by the second tab are collected separately
                    val skuInfoBeans = mutableListOf<SKUInfoBean>()
                    val readingSkuInfoBeans = readingClipSKUInformation?.skus
                    // This tab also collects discount products as a side effect. For an entry with
                    // id a and discountId b, where both are in the map, the tab gets a and
                    // discountProductList gets a renamed b. If b is absent, nothing is added.
                    val readingClipTabList = readingSkuInfoBeans?.mapNotNull {
                        it.discountId?.let { id ->
                            value[id]?.run {
                                skuInfoBeans.add(
                                    this.copy(
                                        name = translateLabel(
                                            languageResponse,
                                            this.name,
                                            locale
                                        )
                                    )
                                )
                            }
                        }

                        // The value of the discount block above is discarded; this expression
                        // alone decides the element mapped for this entry.
                        value[it.id]?.let { info ->
                            info.copy(
                                name = translateLabel(
                                    languageResponse,
                                    info.name,
                                    locale
                                )
                            )
                        }?.apply {
                            label = labels[it.labelId]
                            discountId = it.discountId
                        }
                    }

                    // Both tabs are always present, in clip-then-text order, even when their lists
                    // are empty.
                    ValueAddedPageConfig(
                        tabDataList = listOf(
                            TabData(
                                title = translateLabel(
                                    languageResponse,
                                    clipLayered.title,
                                    locale
                                ),
                                list = takeClipTabList ?: emptyList(),
                                defaultSkuId = takeClipSKUInformation?.defaultSkuId
                            ),
                            TabData(
                                title = translateLabel(
                                    languageResponse,
                                    textLayered.title,
                                    locale
                                ),
                                list = readingClipTabList ?: emptyList(),
                                defaultSkuId = readingClipSKUInformation?.defaultSkuId
                            )
                        ),
                        defaultTabIndex = config.defaultConfigIndex,
                        discountProductList = skuInfoBeans
                    )
                } catch (error: CancellationException) {
                    // Rethrown so coroutine cancellation is not swallowed as a null emission by
                    // the catch below.
                    throw error
                } catch (error: Exception) {
                    // Any other exception, such as a bad index or a failing DAO call, yields null.
                    null
                }
            }
        )
    }
}
