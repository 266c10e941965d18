/*
 * Handles privacy at startup. If neither agreement flag is set, it queues the privacy dialog. If
 * the main flag is set, it identifies the user to Mixpanel by the device's Android ID. In every
 * case it then queues the guide action and re-attaches the fragment queue to the activity
 * lifecycle.
 */
package app.ui

import android.annotation.SuppressLint
import android.provider.Settings
import app.account2.Analytics
import app.dialog.PrivacyDialogShower
import app.purchase.StartupAction
import app.voice2.CommonUtils
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.base.util.FragmentQueue
import kotlinx.coroutines.CoroutineScope
import mixpanel.MixpanelHelper

internal class PrivacyStartupLambda(
    private val fragmentQueue: FragmentQueue,
    private val mainActivity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val agreed = Analytics.prefs().getBoolean("BOOL_AGREE_PRIVACY", null)
        // When only the _86 flag is set, neither branch runs, so no dialog is queued and no
        // identify call is made.
        if (!agreed && !Analytics.prefs().getBoolean("BOOL_AGREE_PRIVACY_86", null)) {
            fragmentQueue.enqueue(PrivacyDialogShower())
        } else if (agreed) {
            val androidId = run {
                @SuppressLint("HardwareIds")
                val id: String = Settings.Secure.getString(
                    CommonUtils.appContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                id
            }
            MixpanelHelper.identify(androidId, StartupAction.startParams)
        }
        fragmentQueue.enqueue(
            GuideShowAction(mainActivity, 0)
        )
        // Re-register so the queue is observed exactly once
        val lifecycle = mainActivity.lifecycle
        lifecycle.removeObserver(fragmentQueue)
        lifecycle.addObserver(fragmentQueue)
    }
}
