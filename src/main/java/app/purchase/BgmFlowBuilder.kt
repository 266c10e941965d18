package app.purchase

import com.melvaria.common.reposity.bean.FlyerPurchaseConfig
import com.melvaria.common.reposity.bean.PurchasePageConfig
import com.melvaria.common.reposity.bean.RegisterSuccessPageConfig
import com.melvaria.common.reposity.bean.ValueAddedPageConfig

/**
 * The combine step of RegionGate's page flows: the config passes only while the flag is set
 * ([kind] 0 flyer, 1 purchase page, 2 register success, 3 value-added page).
 */
class BgmFlowBuilder<T>(private val kind: Int, continuation: Any?) : suspend (T, Boolean) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(config: T, entitlementsReady: Boolean): T = when (kind) {
        0 -> PageConfigSelector.selectFlyer(config as FlyerPurchaseConfig?, entitlementsReady)
        1 -> PageConfigSelector.selectPurchase(config as PurchasePageConfig?, entitlementsReady)
        2 -> PageConfigSelector.selectRegisterSuccess(config as RegisterSuccessPageConfig?, entitlementsReady)
        else -> PageConfigSelector.selectValueAdded(config as ValueAddedPageConfig?, entitlementsReady)
    } as T
}
