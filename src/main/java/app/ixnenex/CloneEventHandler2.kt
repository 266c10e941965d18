/*
 * Handles file-clone screen events given as a code and a payload that is never read, by starting a
 * launcher, another activity or a dialog; codes without a branch do nothing.
 */
package app.ixnenex

import android.content.Intent
import app.util.AppHelpers.showRechargeDialog
import app.voice2.CommonUtils
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.android.ui.ixnenex.ImportFileGuideActivity

class CloneEventHandler2(private val activity: FileCloneActivity) : suspend (Pair<Int, Any?>) -> Unit {
    override suspend fun invoke(p1: Pair<Int, Any?>) { handle(p1) }
    suspend fun handle(event: Pair<Int, Any?>) {
        when (event.first) {
            1 -> {
                // Code 1 opens the multi-select launcher with 25 as its input.
                activity.multiSelectLauncher.launch(25)
            }

            2 -> {
                // Code 2 opens the local file launcher filtered to audio and video MIME types.
                activity.localFileLauncher.launch(
                    arrayOf(
                        "audio/*",
                        "video/*"
                    )
                )
            }

            3 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        ImportFileGuideActivity::class.java
                    )
                )
            }

            4 -> {
                activity.otherAppLauncher.launch(true)
            }

            5 -> {
                com.google.android.play.core.appupdate.b_2.o("Cloning_Buy_upload")
                // Code 5 opens the recharge dialog with 5 and the clone-benefit purchase key.
                showRechargeDialog(
                    CommonUtils.route,
                    activity,
                    5,
                    "PURCHASE_PREFER_BENEFIT_CLONE"
                )
            }

            200 -> {
                // Code 200 sets needExit before starting the main screen through the route cast to
                // AppConfig; the cast throws if the route is any other type.
                activity.needExit = true
                (CommonUtils.route as config.AppConfig).startMain(
                    activity,
                    3
                )
            }
        }
    }
}
