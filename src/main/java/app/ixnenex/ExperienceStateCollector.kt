/*
 * Reacts to voice events on the experience clone screen: an expired token opens the welcome
 * dialog, and a coins-short or no-paid-coin event opens the recharge dialog. Any other event is
 * ignored.
 */
package app.ixnenex

import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import app.dialog.WelcomeDialog
import app.util.AppHelpers
import app.voice2.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

public class ExperienceStateCollector(
    private val activity: ExperienceCloneActivity
) : FlowCollector<VoiceItem> {
    override suspend fun emit(value: VoiceItem) {
        when {
            value == TokenExpiredAction -> {
                WelcomeDialog().show(activity.supportFragmentManager)
            }
            value is CoinsNotEnough || value is NoPaidCoin -> {
                // The recharge dialog gets the shared purchase manager and this activity as its
                // host.
                AppHelpers.showRechargeDialog(
                    CommonUtils.purchaseManager,
                    activity,
                    5,
                    "PURCHASE_PREFER_BENEFIT_CLONE",
                    null,
                    20
                )
            }
        }
    }
}
