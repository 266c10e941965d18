/*
 * Click listener for the main menu whose behavior is fixed by the action code: 0 opens the app's
 * store page, 1 opens feedback, and 2 or any other code shows the recharge dialog. Each branch
 * reads the host fragment's context or activity at click time, so a click only works while the
 * fragment is attached.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.getRoute
import app.util.openBrowser
import app.util.showRechargeDialog
import app.util.startFeedbackActivity

internal class ClickHandler(
    private val owner: MainMenuFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val context = owner.requireContext()
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=${context.packageName}")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // If startActivity throws, for example when no app handles the market: scheme, the
                // same listing opens in a browser over https instead.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    openBrowser(context, "https://play.google.com/store/apps/details?id=${context.packageName}")
                }
            }
            1 -> {
                val route = getRoute()
                val context = owner.requireContext()
                startFeedbackActivity(route, context)
            }
            2 -> {
                val route = getRoute()
                val activity = owner.requireActivity()
                showRechargeDialog(route, activity, 2)
            }
            else -> {
                val route = getRoute()
                val activity = owner.requireActivity()
                showRechargeDialog(route, activity, 2)
            }
        }
    }
}
