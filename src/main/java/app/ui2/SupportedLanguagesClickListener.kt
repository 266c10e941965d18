/*
 * Click handler for the supported-languages dialog; whatever the action value, a click dismisses
 * the dialog.
 */
package app.ui2

import android.view.View
import com.melvaria.android.ui.dialog.SupportedLanguagesDialog

class SupportedLanguagesClickListener(val dialog: SupportedLanguagesDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
