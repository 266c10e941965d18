/*
 * Opens the recharge dialog from the fragment's activity with the shared CommonUtils route, a
 * fixed preference key and fixed numeric arguments; the fragment must be attached.
 */
package app.voice

import app.util.AppHelpers
import app.voice2.CommonUtils

/**
 * Purchase dialog launcher.
 * 购买弹窗启动器。
 */
internal class PurchaseDialogLauncher(
    private val fragment: MultiVoiceFragment
) {
    suspend fun launch() {
        val route = CommonUtils.route
        AppHelpers.showRechargeDialog(
            route,
            fragment.requireActivity(),
            8,
            "PURCHASE_PREFER_BENEFIT_CHAR",
            null,
            20
        )
    }
}
