/*
 * Shows the emotion picker on a themed activity in each mode and checks its row count and the key
 * that a tapped row hands to onEmotionSelected.
 */
package com.melvaria.android.ui.select

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.voice2.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The emotion picker: the dialog mode lists six emotions, the podcast mode four; a tap hands the emotion's key on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectEmotionDialogTest {
    private fun show(mode: Int): SelectEmotionDialog {
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        // The theme is set before setup, so the activity is created under the app's theme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.melvaria.common.R.style.Theme_MelvaRia) }
        // Idling the main looper lets the list bind its rows, so view holders exist when the test
        // looks them up.
        return SelectEmotionDialog(controller.setup().get(), mode).also { it.show(); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aTappedEmotionReachesTheListener() {
        // Mode 7 lists six emotions, and mode 3, checked at the end, lists four.
        val dialog = show(7)
        var picked: Pair<SelectEmotionDialog, String>? = null
        dialog.onEmotionSelected = { d, key -> picked = d to key }
        val rv = dialog.binding.rv
        assertEquals(6, rv.adapter!!.itemCount)
        // The row at position 1 carries the key Happy.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSame(dialog, picked!!.first)
        assertEquals("Happy", picked!!.second)
        assertEquals(4, show(3).binding.rv.adapter!!.itemCount)
    }
}
