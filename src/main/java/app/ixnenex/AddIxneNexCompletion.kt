package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.ui.CommonDialog2

suspend fun completeAddIxneNex(activity: AddIxneNexActivity, dialog: CommonDialog2) {
    activity.contextHelper.show(activity)
    val viewModel = activity.viewModel
    // withContext suspends until the cleanup returns, so temp files are handled before the dialog
    // closes and the screen is left.
    CoroutineUtils.withContext(oc.r0_2.b, TempFileCleanup(viewModel))
    with(activity) { activity.attachContext() }
    dialog.dismiss()
    activity.callSuperBackPress()
}
