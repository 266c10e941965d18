package com.melvaria.android

import org.robolectric.RuntimeEnvironment
import app.ui.MainTabsFragment
import app.ui.VoiceoverFragment
import app.voice2.CommonUtils
import com.melvaria.android.ui.main.MainActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theManifestApplicationInstallsItsGlobals() {
        val app = RuntimeEnvironment.getApplication() as MelvaRiaApp
        assertSame(app, CommonUtils.appContext)
        assertSame(AppConfig, CommonUtils.route)
    }

    @Test
    fun theMainScreenOpensItsFourTabsOnTheVoiceoverPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        assertEquals(4, tabs.binding.indicator.tabCount)
        assertEquals(0, tabs.binding.indicator.selectedTabPosition)
        assertTrue(tabs.childFragmentManager.fragments.any { it is VoiceoverFragment })
    }
}
