/*
 * Feeds each value collected from the region flow into loadSkuLists.
 */
package app.purchase3

import app.purchase.RegionGate
import app.util.CoroutineUtils

suspend fun launchProductList(viewModel: MembershipViewModel) {
    CoroutineUtils.collectFlow(RegionGate.regionFlow) {
        loadSkuLists(it,viewModel)
    }
}
