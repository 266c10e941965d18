package com.melvaria.android.ui.ixnenex

import android.content.DialogInterface
import app.account2.Analytics
import app.ixnenex.CloneLogBean
import com.melvaria.android.ui.dialog.CoinCostDialog

/**
 * The noise-reduction cost dialog's confirm on CloneFileActivity: closes the dialog, turns the cost
 * notice off when "don't remind" is ticked, and reduces the file's noise.
 */
class ConfirmNoiseListener(private val activity: CloneFileActivity, private val item: CloneLogBean) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        if ((dialog as CoinCostDialog).binding.cbRemind.isChecked) {
            Analytics.getInstance().edit().apply { putBoolean("Show_DNOISE_cost", false); save() }
        }
        activity.viewModel.startClone(item, false)
    }
}
