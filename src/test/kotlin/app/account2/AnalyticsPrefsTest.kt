package app.account2

import android.content.Context
import app.voice2.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's settings store (Analytics.prefs()), as the privacy dialog writes it and startup reads it. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPrefsTest {

    @Test
    fun thePrivacyConsentIsKeptInTheAppsPublicStore() {
        assertEquals(RuntimeEnvironment.getApplication(), CommonUtils.appContext)
        // Startup asks before anything is agreed: no flag (a null default reads as false).
        assertFalse(Analytics.prefs().getBoolean("BOOL_AGREE_PRIVACY", null))

        // PrivacyDialogClickListener's agree path.
        val preferences = Analytics.getInstance().accountPreference()
        preferences.putBoolean("BOOL_AGREE_PRIVACY", true)
        preferences.commit()

        // PrivacyStartupLambda's check, and a fresh reader of the same file.
        assertTrue(Analytics.prefs().getBoolean("BOOL_AGREE_PRIVACY", null))
        val file = RuntimeEnvironment.getApplication().getSharedPreferences("public", Context.MODE_PRIVATE)
        assertTrue(file.getBoolean("BOOL_AGREE_PRIVACY", false))
        assertTrue(AppPreferences.get().getBoolean("BOOL_AGREE_PRIVACY", false))
    }

    @Test
    fun intsAreWrittenValueFirstAndReadBack() {
        // WelcomeDialogCoroutine: putInt(value, key), then apply through the editor.
        val preferences = Analytics.getInstance().accountPreference()
        preferences.putInt(25, "INT_GUEST_DIALOG_POP_VERSION")
        preferences.apply()
        assertEquals(25, Analytics.getInstance().getInt("INT_GUEST_DIALOG_POP_VERSION", null))
        assertEquals(0, Analytics.getInstance().getInt("Ignored_update_version", null))
    }
}
