/*
 * Click handler for the purchase dialog: action 0 dismisses it, and any other action calls its
 * onCloseCallback if one is set, without dismissing the dialog here.
 */
package app.ui2

import android.view.View
import com.melvaria.android.ui.dialog.PurchaseActivityDialog

class PurchaseDialogClickListener(val dialog: PurchaseActivityDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                val callback = dialog.onCloseCallback
                if (callback != null) {
                    callback.invoke()
                }
            }
        }
    }
}
