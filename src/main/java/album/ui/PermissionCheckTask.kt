/*
 * Checks the permission when run: if granted, source loading is launched in the album processor's
 * viewModelScope; otherwise a dialog asks for it. Its confirm button opens the app settings page
 * and dismisses the dialog, and closing it ends the activity.
 */
package album.ui

import androidx.lifecycle.viewModelScope
import app.util.CoroutineUtils
import com.melvaria.album.AlbumActivity
import com.melvaria.common.R
import com.melvaria.common.ui.CommonDialog
import kotlinx.coroutines.CoroutineScope

class PermissionCheckTask(private val activity: AlbumActivity) {

    suspend fun run(scope: CoroutineScope) {
        // 检查自身权限
        val p = activity.checkPermission()

        if (p) {
            activity.albumProcessor.run {
                CoroutineUtils.launch(this.viewModelScope) {
                    loadSources()
                }
            }
        } else {
            // 请求权限
            CommonDialog(activity).apply {
                setTitleRes(R.string.title_require_permission)
                positiveResId = R.string.dialog_ok
                // Both listeners are AlbumClickAction instances, which cast their argument to
                // CommonDialog.
                onPositiveListener = AlbumClickAction(activity, TYPE_PERMISSION)
                onCloseListener = AlbumClickAction(activity, TYPE_FINISH)
                show()
            }
        }


    }
}
