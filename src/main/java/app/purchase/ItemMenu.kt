package app.purchase

import app.voice2.SkuConfigDao
import com.melvaria.common.reposity.bean.SKUInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The type-8 SKU list of [dao] as a map by id, null while the row is absent; follows the table. */
fun observeDao(dao: SkuConfigDao): Flow<Map<String, SKUInfoBean>?> =
    dao.observeSkuConfigByType(8).map { config -> config?.asSkuInfoList()?.associateBy { it.id } }

/**
 * A page config built from each SKU map of [upstream]: [kind] 0 the flyer config, 2 the purchase
 * page config, 4 the value-added page config.
 */
class ItemMenu<T>(
    private val upstream: Flow<Map<String, SKUInfoBean>?>,
    private val dao: SkuConfigDao,
    private val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        val downstream = collector as FlowCollector<Any?>
        upstream.collect(
            when (kind) {
                0 -> FlyerPurchaseConfigBuilder(downstream, dao)
                2 -> CheckoutViewModel(downstream, dao)
                else -> ValueAddedPageLoader(downstream, dao)
            }
        )
    }
}
