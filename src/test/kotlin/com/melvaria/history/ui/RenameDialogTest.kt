/*
 * Drives RenameDialog only through its binding. setText on the name field alone, with no key
 * events, must switch the rename button's enabled state, and the test then clicks the button
 * directly.
 */
package com.melvaria.history.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rename dialog: the button follows the typed name, and confirming hands that name to the listener and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenameDialogTest {
    @Test
    fun aTypedNameReachesTheListener() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.melvaria.common.R.style.Theme_MelvaRia) }
        val dialog = RenameDialog(controller.setup().get())
        var renamed: String? = null
        dialog.onRenameListener = { renamed = it }
        dialog.show()
        // Clearing the field first makes the disabled state come from the empty text, not from the
        // dialog's initial state.
        dialog.binding.etName.setText("")
        assertFalse(dialog.binding.btnRename.isEnabled)
        dialog.binding.etName.setText("Morning news")
        assertTrue(dialog.binding.btnRename.isEnabled)
        dialog.binding.btnRename.performClick()
        assertEquals("Morning news", renamed)
        assertFalse(dialog.isShowing)
    }
}
