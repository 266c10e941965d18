/*
 * Opens VoiceSettingsDialog in a themed Robolectric activity with a copy of the first service's
 * settings whose speaker is en_adam. Whatever bean the onSettingsChanged callback receives is
 * recorded in confirmed. The tests call onValueChange directly, as the slider listener would; its
 * third argument says whether the user made the change. They then press Confirm and compare the
 * captured bean. The second test shows that Default restores the values while the speaker stays.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.voice2.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The voice settings dialog hands back what the sliders set; Default goes back to the defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceSettingsDialogTest {
    /**
     * Set by the dialog's onSettingsChanged callback; it stays null until Confirm calls back, so
     * the !! below fails the test if no callback came.
     */
    private var confirmed: VoiceSettingsBean? = null

    private fun open(advanced: Boolean): VoiceSettingsDialog {
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.melvaria.common.R.style.Theme_MelvaRia)
        val activity = controller.setup().get()
        val dialog = VoiceSettingsDialog()
        // settingsBean and showAdvancedSettings are set before show(), ahead of the dialog's view
        // being created.
        dialog.settingsBean = AppServices.getFirstService().copy(speaker = "en_adam")
        dialog.showAdvancedSettings = advanced
        dialog.onSettingsChanged = { d, bean -> confirmed = bean; d.dismiss() }
        dialog.show(activity.supportFragmentManager, "VoiceSettings")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun confirmHandsBackTheSlidersValues() {
        val dialog = open(advanced = false)
        dialog.onValueChange(dialog.binding.sliderSpeed, 1.5f, true)
        dialog.onValueChange(dialog.binding.sliderPitch, 7f, true)
        // A change the code makes itself (not the user's) is not taken.
        dialog.onValueChange(dialog.binding.sliderVoiceVolume, 9f, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Without the advanced settings their rows are hidden.
        assertEquals(View.GONE, dialog.binding.llStability.visibility)
        dialog.binding.btnConfirm.performClick()
        val bean = confirmed!!
        // The expected pitch is the Int 7 although the slider was given 7f. The volume stays at
        // the first service's default because its change was not flagged as the user's.
        assertEquals(listOf(1.5f, 7, AppServices.getFirstService().voiceVolume, "en_adam"), listOf(bean.speed, bean.pitch, bean.voiceVolume, bean.speaker))
    }

    @Test
    fun defaultGoesBackToTheDefaultsAndKeepsTheVoice() {
        val dialog = open(advanced = true)
        dialog.onValueChange(dialog.binding.sliderSpeed, 2f, true)
        dialog.onValueChange(dialog.binding.sliderStability, 10f, true)
        shadowOf(Looper.getMainLooper()).idle()
        // With showAdvancedSettings on, the stability row is visible, so the stability change
        // above is one a user could make.
        assertEquals(View.VISIBLE, dialog.binding.llStability.visibility)
        dialog.binding.btnDefault.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.btnConfirm.performClick()
        // Equality with a fresh copy means every field is back at the first service's values, the
        // stability moved on the advanced row included, with the speaker still en_adam.
        assertEquals(AppServices.getFirstService().copy(speaker = "en_adam"), confirmed)
    }
}
