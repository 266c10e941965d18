package app.repository

import app.purchase.PageConfigMapper
import app.voice2.SkuConfigDao
import com.melvaria.common.reposity.bean.PurchaseActivityWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** The limited-time purchase activity, read from the stored SKU config of type 6. */
object PurchaseActivityRepository {
    /** The open activity for this device, or null; re-emitted whenever the stored config changes. */
    @Suppress("UNCHECKED_CAST")
    fun SkuConfigDao.activityFlow(): Flow<PurchaseActivityWrapper?> = flow {
        observeSkuConfigByType(6).collect(PageConfigMapper(this as FlowCollector<Any?>, this@activityFlow, 0))
    }
}
