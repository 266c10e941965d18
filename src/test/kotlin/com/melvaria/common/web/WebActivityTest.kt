/*
 * Starts WebActivity with the Url, Title and IsIcart extras and checks what it loads and what it
 * does on destroy. With IsIcart set, destroy completes the CompletableDeferred that
 * AccountManager.cache holds under the page URL with an empty string, and removes that entry.
 * Without the flag the deferred stays pending, and a missing URL finishes the activity during
 * setup.
 */
package com.melvaria.common.web

import android.content.Intent
import app.account2.AccountManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app web page, opened as OpenWebPageLambda opens the iCart checkout. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private fun intent(cls: Class<*>, url: String?, icart: Boolean) =
        Intent(RuntimeEnvironment.getApplication(), cls).putExtra("Url", url).putExtra("Title", "Checkout").putExtra("IsIcart", icart)

    @Test
    fun theCheckoutPageLoadsItsUrlAndSettlesTheWaitingOrderWhenClosed() {
        val url = "http://127.0.0.1/checkout?order_no=7"
        val pending = CompletableDeferred<String>()
        // The deferred is stored under the exact URL the activity is given, since that is the
        // entry the activity is expected to settle and remove.
        AccountManager.cache[url] = pending
        val controller = Robolectric.buildActivity(WebActivity::class.java, intent(WebActivity::class.java, url, true)).setup()
        val binding = controller.get().binding
        assertEquals(url, shadowOf(binding.webView).lastLoadedUrl)
        assertEquals("Checkout", binding.tvTitle.text.toString())
        assertTrue(binding.webView.settings.javaScriptEnabled)
        assertFalse(pending.isCompleted)

        controller.destroy()
        // getCompleted throws while the deferred is still pending, so this line also proves
        // destroy completed it.
        assertEquals("", pending.getCompleted())
        assertNull(AccountManager.cache[url])
    }

    @Test
    fun anOrdinaryPageLeavesTheOrderWaiting() {
        val url = "http://127.0.0.1/terms"
        val pending = CompletableDeferred<String>()
        AccountManager.cache[url] = pending
        Robolectric.buildActivity(WebActivity::class.java, intent(WebActivity::class.java, url, false)).setup().destroy()
        assertFalse(pending.isCompleted)
    }

    @Test
    fun withoutAUrlThePageCloses() {
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent(WebActivity::class.java, null, false)).setup().get()
        assertTrue(activity.isFinishing)
    }
}
