package com.melvaria.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Process
import androidx.room.CoroutinesRoom
import api.BackEndForTests
import api.awaitMain
import api.offMain
import org.robolectric.RuntimeEnvironment
import app.account2.AccountManager
import app.purchase.AccountSdkInitializer
import app.purchase.RegionGate
import app.tts.TtsRepository
import app.tts.TtsResult2
import app.tts.TtsSuccess
import app.ui.MainTabsFragment
import app.ui.VoiceoverFragment
import app.util.CoroutineUtils
import app.utils.NetUtils
import app.voice2.ChannelTrackUtil
import app.voice2.CommonUtils
import app.voice2.UserParameter
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.melvaria.android.ui.SplashActivity
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.ui.CommonDialog
import config.AppConfig
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import voice.DefaultUserProvider

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        // Before the app starts, so that the requests of its start reach the stand-in.
        @BeforeClass @JvmStatic fun backEnd() { BackEndForTests.start() }
    }

    @Test
    fun theManifestApplicationInstallsItsGlobals() {
        val app = RuntimeEnvironment.getApplication() as MelvaRiaApp
        assertSame(app, CommonUtils.appContext)
        assertSame(AppConfig, CommonUtils.route)
    }

    @Test
    fun theMainScreenOpensItsFourTabsOnTheVoiceoverPage() {
        fun timers() = Thread.getAllStackTraces().keys.count { it.name == "loop" }
        val before = timers()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        assertEquals(4, tabs.binding.indicator.tabCount)
        assertEquals(0, tabs.binding.indicator.selectedTabPosition)
        assertTrue(tabs.childFragmentManager.fragments.any { it is VoiceoverFragment })
        // Its timers (the 20 s check among them) end with it.
        controller.pause().stop().destroy()
        assertTrue(awaitMain(5) { timers() <= before })
    }

    /** The Play Store's install-referrer service on the device (its package, the service and the binder the client binds to), answering [referrer]. */
    private fun playStore(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = service.packageName; versionCode = 80837300; applicationInfo = ApplicationInfo().apply { packageName = service.packageName }
        })
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(action))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(action).setComponent(service), service,
            object : IGetInstallReferrerService.Stub() {
                override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
            })
    }

    /** The install is reported to the back end once, the Play Store's referrer is kept, and its utm_source is the channel registrations send. */
    @Test
    fun theInstallIsReportedAndItsReferrerBecomesTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("ellerix_track", Context.MODE_PRIVATE)
        // The app's start has reported the install (the flag keeps it from reporting again).
        assertTrue(awaitMain { prefs.getBoolean("is_report", false) })
        assertTrue(BackEndForTests.backEnd.installReports.any { it["pid"] == "YOUR_PRODUCT_KEY" })
        // The device had no Play Store then: the start's chain, run again with one, keeps its referrer.
        playStore("utm_source=newsletter&utm_medium=email")
        offMain { AccountSdkInitializer.initialize(ChannelTrackUtil(app)) }
        assertTrue(awaitMain { prefs.getBoolean("is_referrer", false) })
        assertEquals("newsletter", offMain { CoroutineUtils.channelTrackUtil.getChannel() })
    }

    /** The TTS configuration the start stores (asset tts_online.json) keeps the VIP-voice gate on: without paid characters a VIP voice speaks only the preview. */
    @Test
    fun aVipVoiceWithoutPaidCharactersSpeaksThePreviewOnly() {
        assertTrue(awaitMain { runBlocking { MelvaRiaDB.ttsConfigDao().queryTtsConfig() }?.isOpenVipVoice == true })
        MelvaRiaDB.getInstance().openHelper.writableDatabase
            .execSQL("INSERT OR IGNORE INTO Context (id, userAccount, userToken, guestToken) VALUES (0, 'default', '', '')")
        offMain { AccountManager.registerAndLogin("vip${System.nanoTime()}@example.org", NetUtils.encryptPassword("secret12"), "Vi") }
        assertTrue(awaitMain { AccountManager.currentAccount() != null })
        val text = "A long line for a VIP voice. ".repeat(6)
        val vip = UserParameter(DefaultUserProvider.defaultUser(), "en_adam", 1, "English(US)", "Adam", "voice", null, text, 1, null, null)
        val dao = MelvaRiaDB.userParameterDao()
        runBlocking { CoroutinesRoom.execute(dao.db, true, Callable { dao.adapter.insert(vip) }) }
        val repo = TtsRepository()
        val events = offMain {
            val events = mutableListOf<TtsResult2>()
            kotlinx.coroutines.coroutineScope {
                val job = launch(start = CoroutineStart.UNDISPATCHED) { repo.events.collect { events += it } }
                repo.convertText(text)
                job.cancel()
            }
            events
        }
        assertTrue((events.last() as TtsSuccess).isPreview)
    }

    /** The splash screen's region check: in a blocked region its dialog's one button ends the app. */
    @Test
    fun theRegionBlockedDialogsButtonEndsTheApp() {
        System.setProperty("backend.country", "CN")
        try {
            RegionGate.regionBlocked = false
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertTrue(awaitMain { ShadowDialog.getLatestDialog() is CommonDialog })
            (ShadowDialog.getLatestDialog() as CommonDialog).binding.btnPositive.performClick()
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        } finally {
            System.clearProperty("backend.country")
        }
    }
}
