package voice

import android.provider.Settings
import app.voice2.CommonUtils

/**
 * Builds the synthetic account email from ANDROID_ID: "MelvaRia<id>@gmail.com".
 */
val DeviceAccountEmail: () -> String = {
    val androidId = Settings.System.getString(CommonUtils.appContext.contentResolver, Settings.Secure.ANDROID_ID)
    "MelvaRia" + androidId + "@gmail.com"
}
