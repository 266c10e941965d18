package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.AppHelpers
import app.util.CoroutineUtils
import app.util.startFeedbackActivity
import app.voice2.CommonUtils

// 0 opens the store page, 1 feedback, 2 and 3 the recharge dialog (as ClickHandler).
class MineClickListener(
    private val owner: MineFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val context = owner.requireContext()
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=${context.packageName}")
                    // The new-task flag lets the store app start in its own task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Without an app for market links the store page opens in a browser.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Any exception from startActivity leads here, not only a missing store app.
                    CoroutineUtils.openUrl(context, "https://play.google.com/store/apps/details?id=${context.packageName}")
                }
            }
            1 -> CommonUtils.route.startFeedbackActivity(owner.requireContext())
            else -> AppHelpers.showRechargeDialog(CommonUtils.route, owner.requireActivity(), 2)
        }
    }
}
