package purchase.ui

import app.util.CoroutineUtils
import oc.e0_2

internal class FlyerObserveLambda(private val fragment: PurchaseFlyerFragment) {
    suspend operator fun e0_2.invoke() {
        // Only react when the flyer config actually changes.
        val configFlow = rc.m_2.a(
            fragment.viewModel.errorFlow,
            rc.m_2.a,
            FlyerConfigComparator
        )
        // Each distinct config restarts both image loads through a fresh FlyerConfigLambda.
        CoroutineUtils.collectFlow(configFlow) {
            FlyerConfigLambda(fragment)(it)
        }
    }
}
