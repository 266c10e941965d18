/*
 * Handles taps inside PrivacyDialog according to the type constant given at construction. Cancel
 * logs an event and dismisses the dialog. Agree logs an event, stores the agreement flag in the
 * account preferences, and identifies the device to Mixpanel by its ANDROID_ID with the startup
 * parameters. It then records the brand, model and SDK level before dismissing. Any other type,
 * including TYPE_POLICY, opens the privacy policy page.
 */
package app.dialog

import android.os.Build
import android.provider.Settings
import android.view.View
import app.account2.Analytics
import app.purchase.StartupAction
import mixpanel.MixpanelHelper
import app.util.CoroutineUtils
import app.voice2.CommonUtils
import com.google.android.play.core.appupdate.b_2

class PrivacyDialogClickListener(
    private val fragment: PrivacyDialog,
    private val type: Int
) : (View?) -> Unit {

    companion object {
        const val TYPE_CANCEL = 0
        const val TYPE_AGREE = 1
        const val TYPE_POLICY = 2
    }

    override fun invoke(view: View?) {
        when (type) {
            TYPE_CANCEL -> {
                b_2.o("Privacy_Policy_Cancel")

                fragment.dismiss()
            }
            TYPE_AGREE -> {
                b_2.o("Privacy_Policy_Agree")

                val preferences = Analytics
                    .getInstance()
                    .accountPreference()
                preferences.putBoolean("BOOL_AGREE_PRIVACY", true)
                preferences.commit()

                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a detached fragment stops the agree path here, before identification and the
                // device events.
                fragment.requireContext()
                MixpanelHelper.identify(Settings.Secure.getString(CommonUtils.appContext.contentResolver, "android_id"),
                    StartupAction.startParams)
                b_2.p("phone_brands", "desc" to Build.BRAND)
                b_2.p("phone_model", "desc" to Build.MODEL)
                b_2.p("systemVersion", "desc" to Build.VERSION.SDK_INT)
                fragment.dismiss()
            }
            else -> {
                CoroutineUtils.openUrl(
                    fragment.requireContext(),
                    "https://sites.example/privacy-policy"
                )
            }
        }
    }
}
