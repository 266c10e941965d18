/*
 * Click handler for an AgreePrivacyDialog that picks its action from the type given at
 * construction. Type 0 passes the dialog to its own onAgree, type 1 opens the terms page, and any
 * other value opens the privacy policy page.
 */
package app.dialog

import android.view.View
import app.util.CoroutineUtils
import com.melvaria.android.user.dialog.AgreePrivacyDialog

class PrivacyClickListener(private val dialog : AgreePrivacyDialog, private val type : Int) : (View?) -> Unit {

    override fun invoke(view : View?) {
        when (type) {
            0 -> {
                dialog.onAgree(dialog)
            }
            1 -> {
                CoroutineUtils.openUrl(
                    dialog.context,
                    "https://docs.example/terms-of-service"
                )
            }
            else -> {
                CoroutineUtils.openUrl(
                    dialog.context,
                    "https://sites.example/privacy-policy"
                )
            }
        }
    }
}
