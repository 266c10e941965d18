/*
 * Click handler for the purchase dialog that opens one of two fixed web pages through
 * CoroutineUtils.openUrl, using the dialog's context: mode 0 opens a document page, and any other
 * mode opens the privacy-policy page.
 */
package app.ui2

import android.content.Context
import android.view.View
import app.util.CoroutineUtils
import com.melvaria.android.ui.dialog.PurchaseActivityDialog

class OpenLinkLambda(val dialog: PurchaseActivityDialog, val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                val context: Context = dialog.getContext()
                CoroutineUtils.openUrl(
                    context,
                    "https://docs.example/document/pub"
                )
            }

            else -> {
                val context: Context = dialog.getContext()
                CoroutineUtils.openUrl(context, "https://sites.example/privacy-policy")
            }
        }
    }
}
