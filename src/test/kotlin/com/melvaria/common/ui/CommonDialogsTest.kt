/*
 * Opens LoadingDialog and BenefitUpdateDialog on a themed activity and checks that a back press
 * leaves each one open, while its own dismiss or positive button closes it. The drawable on the
 * loading dialog's root view must be animating while shown and must stop once the dialog is
 * dismissed.
 */
package com.melvaria.common.ui

import android.app.Application
import android.graphics.drawable.Animatable
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loading dialog and the benefit-update notice: only their own dismiss/button closes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialogsTest {
    /**
     * setTheme runs before setup(), so the activity is created with the app theme already applied.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.melvaria.common.R.style.Theme_MelvaRia) }
        return controller.setup().get()
    }

    @Test
    fun theLoadingDialogSpinsUntilDismissedAndBackDoesNotCloseIt() {
        val dialog = LoadingDialog(activity())
        dialog.show()
        val spinner = dialog.binding.root.drawable as Animatable
        assertTrue(spinner.isRunning)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        assertFalse(dialog.isShowing)
        assertFalse(spinner.isRunning)
    }

    @Test
    fun theBenefitNoticeShowsItsCountsAndClosesOnItsButton() {
        val dialog = BenefitUpdateDialog(activity())
        dialog.show()
        // Both counts are read straight after show() with nothing passed in, so they are the
        // dialog's own values.
        assertEquals("1", dialog.binding.tvCoin.text.toString())
        assertEquals("10", dialog.binding.tvChar.text.toString())
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.binding.btnPositive.performClick()
        assertFalse(dialog.isShowing)
    }
}
