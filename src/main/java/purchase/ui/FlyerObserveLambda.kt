package purchase.ui

import app.util.CoroutineUtils
import oc.e0_2

internal class FlyerObserveLambda(private val fragment: PurchaseFlyerFragment) : suspend (e0_2) -> Unit {
    override suspend fun invoke(p1: e0_2): Unit = with(p1) {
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
