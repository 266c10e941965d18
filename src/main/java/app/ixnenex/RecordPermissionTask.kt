package app.ixnenex

import android.Manifest
import app.permission.isAllowDialog
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.ui.CommonDialog

internal class RecordPermissionTask(
    private val activity: AddIxneNexActivity,
    private val callback: (Boolean) -> Unit,
) {
    suspend fun run() {
        activity.permissionLauncher.launcher.a(Manifest.permission.RECORD_AUDIO)
        val granted = b6.a_2.q(activity.permissionLauncher.resultFlow)
        if (granted) {
            callback(true)
        } else if (activity.isAllowDialog()) {
            callback(false)
        } else {
            CommonDialog(activity).apply {
                setTitleText(activity.getString(R.string.content_microphone_request_dialog))
                setOkButton(
                    activity.getString(com.melvaria.common.R.string.go_to_settings),
                    AddIxneNexLambda(activity, 5)
                )
                setCancelButton(activity.getString(com.melvaria.common.R.string.dialog_cancel)) {
                    callback(false)
                }
                // Dismissing without a button also reports false, the same as cancel.
                setOnCancelListener { callback(false) }
            }.show()
        }
    }
}
