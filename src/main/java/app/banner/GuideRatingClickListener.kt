/*
 * Handles clicks in GuideRatingDialog by kind: 0 opens the app's store listing, 1 opens
 * CommonUtils.route through AppHelpers.launchPage, and any other value only closes. Each branch
 * ends by dismissing the dialog.
 */
package app.banner

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.AppHelpers
import app.voice2.CommonUtils

class GuideRatingClickListener(private val dialog: GuideRatingDialog, private val kind: Int) :
        View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Prefer the Play Store app, fall back to any handler of the link.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                    // Pinning the package makes startActivity throw when the Play Store app is not
                    // installed, and control then passes to the catch block, which sends the same
                    // link with no package set.
                    intent.setPackage("com.android.vending")
                    dialog.startActivity(intent)
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                    dialog.startActivity(intent)
                }
                // This is reached after either launch attempt returns, so the dialog closes behind
                // the store page.
                dialog.dismiss()
            }
            1 -> {
                AppHelpers.launchPage(CommonUtils.route, dialog.requireContext())
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
