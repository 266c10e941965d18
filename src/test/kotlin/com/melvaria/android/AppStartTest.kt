package com.melvaria.android

import org.robolectric.RuntimeEnvironment
import app.voice2.CommonUtils
import config.AppConfig
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theManifestApplicationInstallsItsGlobals() {
        val app = RuntimeEnvironment.getApplication() as MelvaRiaApp
        assertSame(app, CommonUtils.appContext)
        assertSame(AppConfig, CommonUtils.route)
    }
}
