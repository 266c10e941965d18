/*
 * Shows the context helper, runs TempFileCleanup on the IO dispatcher, then reattaches context,
 * dismisses the dialog and performs the superclass back press.
 */
package app.ixnenex

import app.util.CoroutineUtils
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.ui.CommonDialog2
import kotlinx.coroutines.Dispatchers

suspend fun completeAddIxneNex(activity: AddIxneNexActivity, dialog: CommonDialog2) {
    activity.contextHelper.show(activity)
    val viewModel = activity.viewModel
    CoroutineUtils.withContext(Dispatchers.IO, TempFileCleanup(viewModel))
    with(activity) { activity.attachContext() }
    dialog.dismiss()
    activity.callSuperBackPress()
}
