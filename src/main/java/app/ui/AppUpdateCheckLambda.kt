package app.ui

import app.callbacks.DispatchLambda
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.melvaria.android.ui.main.MainActivity

class AppUpdateCheckLambda(
    private val activity: MainActivity
) : (suspend (Int) -> Unit) {
    override suspend fun invoke(value: Int) {
        // Only value 1 triggers a check; other values do nothing.
        when (value) {
            1 -> {
                AppUpdateManagerFactory.create(activity).let { appUpdateManager ->
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                                AppUpdateType.IMMEDIATE
                            )
                        ) {
                            // The result returns to the activity under request code
                            // MainActivity.FLAG.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                activity,
                                MainActivity.FLAG
                            )
                        }
                    }
                    appUpdateInfoTask.addOnFailureListener(DispatchLambda(3))
                }
            }
        }
    }
}
