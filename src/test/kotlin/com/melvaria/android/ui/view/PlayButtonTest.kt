/*
 * Checks PlayButton inside a themed activity. setIsPlay(true) puts the pause drawable in the start
 * compound slot, a click then passes true to onClick, and setConvert swaps that slot to the arrow
 * drawable. The main looper is drained after each state change, and each drawable is compared by
 * identity.
 */
package com.melvaria.android.ui.view

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The play button: its icon follows play/convert, and a click tells whether it was playing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayButtonTest {
    @Test
    fun theIconFollowsTheStateAndAClickReportsIt() {
        // The theme is set on the activity before setup() runs its lifecycle, so the activity is
        // created with the app theme already applied before the button is built.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.melvaria.common.R.style.Theme_MelvaRia) }
        val activity = controller.setup().get()
        val button = PlayButton(activity, null)
        activity.setContentView(button)
        val clicks = mutableListOf<Boolean>()
        button.onClick = { clicks += it }
        assertNotNull(button.pauseDrawable)
        button.setIsPlay(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(button.pauseDrawable, button.compoundDrawablesRelative[0])
        button.performClick()
        assertEquals(listOf(true), clicks)
        button.setConvert(30)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(button.arrowDrawable, button.compoundDrawablesRelative[0])
    }
}
