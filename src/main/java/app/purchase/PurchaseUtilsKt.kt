package app.purchase

import app.voice2.SkuConfigDao
import app.voice2.SkuConfig
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.melvaria.common.reposity.bean.AppConfigs
import com.melvaria.common.reposity.bean.CountryFilter
import com.melvaria.common.reposity.bean.LanguageMap
import com.melvaria.common.reposity.bean.SKUInfoBean
import java.util.Locale

/** Returns the translation of [key] for [locale], or [key] when no mapping or translation exists. */
fun translateLabel(map: Map<String, LanguageMap>?, key: String, locale: Locale): String {
    // A null map, a missing key or a null translation all return key itself, so the result is
    // never null.
    return map?.get(key)?.translate(locale) ?: key
}

/** Returns true only when configs of all the listed types are present, checked in order. */
suspend fun checkEntitlements(dao: SkuConfigDao): Boolean {
    val requiredTypes = intArrayOf(
        3,
        11,
        5,
        8,
        9,
        10,
    )
    // all stops at the first absent type, so the types after it are not queried.
    return requiredTypes.all { dao.getSkuConfigByType(it) != null }
}

/**
 * Picks the CountryFilter matching the country of [selectedLocale] (or the default locale).
 * Without a match, falls back to the "Default" entry, then to the last entry when [excludeFallback] is true.
 */
fun List<CountryFilter>.findCountryFilter(
    selectedLocale: Locale? = null,
    excludeFallback: Boolean = true,
): CountryFilter? {
    val country = (selectedLocale ?: Locale.getDefault()).country
    var defaultFilter: CountryFilter? = null

    forEach { filter ->
        // 1) Remember the "Default" entry instead of matching it.
        if (filter.countries.firstOrNull() == "Default") {
            defaultFilter = filter
            return@forEach
        }
        filter.countries.forEach { value ->
            if (country.isNotEmpty() && value.contains(country)) {
                // Returns from the whole function, so the first match in list order wins.
                return filter
            }
        }
    }

    // 2) Fall back to Default if nothing else matched.
    return defaultFilter ?: if (excludeFallback) lastOrNull() else null
}

/** The [CountryFilter] pick of [list] as its own element type. */
@Suppress("UNCHECKED_CAST")
fun <T : CountryFilter> findCountryFilter(list: List<T>, selectedLocale: Locale? = null): T? = list.findCountryFilter(selectedLocale) as T?

/** Maps the SKU list of the type-8 config by id, or returns null when that config is absent. */
suspend fun fetchSkuInfoMap(dao: SkuConfigDao): Map<String, SKUInfoBean>? {
    val config = dao.getSkuConfigByType(8) ?: return null
    // If ids repeat, the later entry replaces the earlier one.
    return config.asSkuInfoList().associateBy { it.id }
}

/** The observed type-8 config as its SKU map by id (null while the row is absent). */
fun SkuConfigDao.wrapAsFlow(): Flow<Map<String, SKUInfoBean>?> =
    observeSkuConfigByType(8).map { it?.asSkuInfoList()?.associateBy { sku -> sku.id } }

/** Fetches the update-time (type 5) config's data string, or "" if absent. */
suspend fun fetchUpdateTime(dao: SkuConfigDao): String {
    return dao.getSkuConfigByType(5)?.let {
        // A row of another type throws here instead of being read as the update time.
        if (it.type != 5) {
            throw IllegalArgumentException("The type[${it.type}] is not UPDATE_TIME!")
        }
        it.data
    } ?: ""
}

/** Stores [items] as the type-8 SKU list. */
suspend fun submitProducts(dao: SkuConfigDao, items: List<SKUInfoBean>) {
    dao.insertSkuConfigs(listOf(SkuConfig(8, JSON.toJSONString(items))))
}

/**
 * Stores [configs] (the asset's) as the SkuConfig rows when their update time differs from the
 * stored one, then sets RegionGate's ready flag once every required type stands.
 */
suspend fun storeAppConfigs(dao: SkuConfigDao, configs: AppConfigs?) {
    if (configs != null && fetchUpdateTime(dao) != configs.updateTime) {
        // The rows go in with INSERT OR ABORT, so the old ones are cleared first; the update time goes in last.
        dao.deleteAll()
        submitProducts(dao, configs.skuInfo)
        val rows = mapOf(3 to configs.userRecommendation, 6 to configs.purchaseActivity, 9 to configs.subscriptionConfigs, 10 to configs.valueAddConfigs, 11 to configs.languages, 12 to configs.skuLabelInfo, 13 to configs.flyerPurchaseConfig)
        dao.insertSkuConfigs(rows.map { SkuConfig(it.key, JSON.toJSONString(it.value)) } + SkuConfig(5, configs.updateTime))
    }
    if (checkEntitlements(dao)) RegionGate.lazyFlag.value.value = true
}
