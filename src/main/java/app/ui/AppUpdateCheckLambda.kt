/*
 * Maps an ArgumentsHolder's action code to a screen change on MainActivity. Actions 16, 128, 2, 4
 * and 32 hand their work to activity.controller.runOrQueue. Action 1 runs MainActivityAction at
 * once, then asks the Play in-app update API for update info, whose listeners fire later. Any
 * other action value does nothing.
 */
package app.ui

import android.content.Intent
import app.arguments.ArgumentsHolder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.android.ui.main.MainActivity

class AppUpdateCheckLambda(
    private val activity: MainActivity
) : (suspend (ArgumentsHolder) -> Unit) {
    override suspend fun invoke(value: ArgumentsHolder) {
        // Action 1 opens page 1 (the tabs, MainActivityAction kind 1) and checks for an update; 2, 4
        // and 32 open their pages once a screen is resumed, 128 the line editor over the tabs, 16 the
        // recording screen with the kept clips (the continue-clone dialog).
        when (value.action) {
            16 -> activity.controller.runOrQueue { activity.startActivity(Intent(activity, AddIxneNexActivity::class.java)) }
            128 -> activity.controller.runOrQueue { MainActivityAction(activity, 0)() }
            // Action 2 passes the whole holder as NavigationLambda's first argument, while 4 and
            // 32 pass a page index first and the holder third.
            2 -> activity.controller.runOrQueue { NavigationLambda(value, activity)() }
            4 -> activity.controller.runOrQueue { NavigationLambda(1, activity, value)() }
            32 -> activity.controller.runOrQueue { NavigationLambda(0, activity, value)() }
            1 -> {
                MainActivityAction(activity, 1)()
                AppUpdateManagerFactory.create(activity).let { appUpdateManager ->
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                    // Starts the immediate update flow only when an update is available and that
                    // type is allowed; the result comes back under request code MainActivity.FLAG.
                    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                                AppUpdateType.IMMEDIATE
                            )
                        ) {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                activity,
                                MainActivity.FLAG
                            )
                        }
                    }
                    // A failed info request is ignored.
                    appUpdateInfoTask.addOnFailureListener { }
                }
            }
        }
    }
}
