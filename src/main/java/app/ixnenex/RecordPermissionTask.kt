/*
 * Asks for the microphone permission and reports the outcome through callback: true when granted,
 * false on a denial that can still be asked again, and otherwise a dialog that points to settings.
 */
package app.ixnenex

import android.Manifest
import androidx.core.app.ActivityCompat
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.ui.CommonDialog
import kotlinx.coroutines.flow.first

internal class RecordPermissionTask(
    private val activity: AddIxneNexActivity,
    private val callback: (Boolean) -> Unit,
) {
    suspend fun run() {
        activity.permissionLauncher.launcher.launch(Manifest.permission.RECORD_AUDIO)
        // Suspends until the launcher's result flow emits once; that first value is read as the
        // grant.
        val granted = activity.permissionLauncher.resultFlow.first() as Boolean
        if (granted) {
            callback(true)
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            callback(false)
        } else {
            CommonDialog(activity).apply {
                titleText = activity.getString(R.string.content_microphone_request_dialog)
                positiveText = activity.getString(com.melvaria.common.R.string.go_to_settings)
                onPositiveListener = AddIxneNexLambda(activity, 5)
                negativeText = activity.getString(com.melvaria.common.R.string.dialog_cancel)
                onNegativeListener = {
                    callback(false)
                }
                // Dismissing the dialog reports false just like the negative button, so callback
                // still runs.
                setOnCancelListener { callback(false) }
            }.show()
        }
    }
}
