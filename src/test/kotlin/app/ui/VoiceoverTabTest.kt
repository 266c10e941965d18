/*
 * Robolectric tests that drive MainActivity's Voiceover tab through its views. They cover
 * conversion, playback, saving, voice settings and picking, emotions, the limited offer, billing
 * and back navigation. Helpers build the screen, store a voice for the default user, sign in off
 * the main thread, and read results straight from the app's Room tables. Tests that convert call
 * storeVoice, then voiceover, then signIn, in that order. The local await moves the main looper on
 * in one-second steps and sleeps briefly in real time, so work on other threads can finish.
 */
package app.ui

import androidx.room.CoroutinesRoom
import api.BackEndForTests
import app.account2.AccountManager
import app.utils.NetUtils
import app.voice2.UserParameter
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import voice.DefaultUserProvider

/** The Voiceover tab driven through MainActivity's own views, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceoverTabTest {
    /**
     * Each test gets a new Robolectric application, so the back end and media info are set again.
     * The wait keeps a test from starting before the start-up seeding has run.
     */
    @Before
    fun setUp() {
        BackEndForTests.start()
        // Robolectric's MediaPlayer plays any file for three seconds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The app seeds Context row 0 (the signed-in user's row) at start, after its BGM table.
        await { MelvaRiaDB.getInstance().openHelper.readableDatabase.query("SELECT id FROM Context").use { it.count > 0 } }
    }

    /** Idles the main looper in real time until [done] holds (network and delays run on real clocks). */
    private fun await(seconds: Int = 20, done: () -> Boolean) {
        // With the default 20 seconds, the deadline is 20,000 ms from now. Each pass moves the
        // main looper's clock on by one second, then sleeps 50 ms of real time.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        // done is checked once more after the loop. A condition that turned true at the deadline
        // still passes; one still false fails the test.
        assertTrue(done())
    }

    /** Signs in (off the main thread, whose looper the screen needs) once the started screen has run its one-time carrying over of an old version's account. */
    private fun signIn() {
        await { app.account2.PreferenceStore.getInstance().getBoolean("HAS_UPGRADE_ACCOUNT", false) }
        // System.nanoTime makes each call register a new account. The password is encrypted with
        // NetUtils before it is passed.
        api.offMain { AccountManager.registerAndLogin("vo${System.nanoTime()}@example.org", NetUtils.encryptPassword("secret12"), "Vo") }
        await { AccountManager.currentAccount() != null }
    }

    /**
     * Stores Adam with speed "x1.0" for the default user in a Room write transaction, before the
     * screen is built.
     */
    private fun storeVoice() = runBlocking {
        val dao = MelvaRiaDB.userParameterDao()
        val user = UserParameter(DefaultUserProvider.defaultUser(), "en_adam", 1, "English(US)", "Adam", "voice", null, "", 0, null, app.voice2.LocalVoiceSetting(speed = "x1.0"))
        CoroutinesRoom.execute(dao.db, true, Callable { dao.adapter.insert(user) })
    }

    private fun voiceover(): VoiceoverFragment {
        // setup takes the activity through create, start and resume. One idle of the main looper
        // then lets its pending fragment transactions attach the tabs.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
        return tabs.childFragmentManager.fragments.filterIsInstance<VoiceoverFragment>().single()
    }

    private fun historyTexts(): List<String> =
        MelvaRiaDB.getInstance().openHelper.readableDatabase.query("SELECT content FROM HistoryAudioConfig").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /** Closes the limited offer with its X, when it shows, and converts again. */
    private fun closeOfferAndConvert(fragment: VoiceoverFragment) {
        // Does nothing when no offer shows, so it may follow any conversion.
        fragment.purchaseDialog?.takeIf { it.isShowing }?.run { binding.ivClose.performClick(); fragment.binding.btnConvert.performClick() }
    }

    @Test
    fun typedTextIsConvertedToSpeechPlayedAndSaved() {
        storeVoice()
        val fragment = voiceover()
        signIn()
        val text = "Hello there. The voice over tab speaks."
        // etText is a view with its own binding; the text goes into its inner EditText.
        fragment.binding.etText.binding.etText.setText(text)
        fragment.binding.btnConvert.performClick()
        // The day's first conversion offers the limited-time package (asset app_configfiles.json) instead; its X only closes it.
        await(60) { fragment.purchaseDialog?.isShowing == true }
        assertEquals("100000", fragment.purchaseDialog!!.binding.tvCoinNumber.text.toString())
        closeOfferAndConvert(fragment)
        // A HistoryAudioConfig row holding the text marks the conversion as done.
        await(60) { text in historyTexts() }
        val player = (fragment.viewModel as MainViewModel).getPrimaryConfig()
        // The player must reach state 3 before Play is tapped; the asserts below expect 6 after
        // the tap and 4 after the second tap.
        await { player.stateView.value == 3 }
        // Play, then the same button (now a pause icon) stops.
        fragment.binding.ivPlay.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(6, player.stateView.value)
        fragment.binding.ivPlay.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(4, player.stateView.value)
        // Save opens the export page for the result.
        fragment.binding.llSave.performClick()
        val activity = fragment.requireActivity()
        // The export page is added to the activity's fragment manager, not the tab's.
        await { activity.supportFragmentManager.fragments.any { it is app.history.ui.ExportFileFragment } }
    }

    @Test
    fun theStoredSpeedReachesTheSpeech() {
        storeVoice()
        val fragment = voiceover()
        signIn()
        // Converts once and returns the result's length. It counts the history rows first, then
        // waits for either the offer or one new row, closes the offer if it shows, and waits for
        // exactly one new row.
        fun seconds(): Double {
            val before = historyTexts().size
            fragment.binding.etText.binding.etText.setText("Hello there. The voice over tab speaks slowly.")
            fragment.binding.btnConvert.performClick()
            await(60) { fragment.purchaseDialog?.isShowing == true || historyTexts().size == before + 1 }
            closeOfferAndConvert(fragment)
            await(60) { historyTexts().size == before + 1 }
            // The DownloadFile row with the highest id is taken as this conversion's file.
            // Uri.parse(...).path turns its URI into a file path for MediaProbe.
            val path = MelvaRiaDB.getInstance().openHelper.readableDatabase.query("SELECT path FROM DownloadFile ORDER BY id DESC LIMIT 1").use { it.moveToFirst(); it.getString(0) }
            return app.media.MediaProbe.getDuration(android.net.Uri.parse(path).path!!).toDouble()
        }
        val normal = seconds()
        runBlocking {
            val dao = MelvaRiaDB.userParameterDao()
            // The same user's parameter is written again, now with speed x0.5.
            val user = UserParameter(DefaultUserProvider.defaultUser(), "en_adam", 1, "English(US)", "Adam", "voice", null, "", 0, null, app.voice2.LocalVoiceSetting(speed = "x0.5"))
            CoroutinesRoom.execute(dao.db, true, Callable { dao.adapter.insert(user) })
        }
        // Half speed should double the length. For example, 3.0 s at x1.0 and 6.3 s at x0.5 give
        // 2.1, inside the 0.2 tolerance; 6.9 s gives 2.3 and fails.
        assertEquals(2.0, seconds() / normal, 0.2)
    }

    @Test
    fun withoutAnAccountTheWelcomeDialogOpensAndEmptyTextIsNotConverted() {
        storeVoice()
        // There is no signIn before the first Convert, so no account exists yet.
        val fragment = voiceover()
        fragment.binding.etText.binding.etText.setText("Hello.")
        fragment.binding.btnConvert.performClick()
        // The welcome dialog is looked for in the fragment's parent fragment manager.
        await { fragment.parentFragmentManager.fragments.any { it is VoiceoverFragment.DismissDialog } }
        fragment.binding.etText.binding.etText.setText("")
        // Once signed in, the empty text is what Convert now meets, and the input_empty toast is
        // expected.
        signIn()
        fragment.binding.btnConvert.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(fragment.getString(com.melvaria.android.R.string.input_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theClearButtonEmptiesTheTextAfterConfirming() {
        val fragment = voiceover()
        fragment.binding.etText.binding.etText.setText("Some text")
        fragment.binding.etText.binding.ivClear.performClick()
        ShadowLooper.idleMainLooper()
        // getLatestDialog returns the last dialog shown, here the CommonDialog the clear icon
        // opened.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.melvaria.common.ui.CommonDialog
        // The text stays while the dialog is unanswered; only the positive button clears it.
        assertEquals("Some text", fragment.binding.etText.text.toString())
        dialog.binding.btnPositive.performClick()
        assertEquals("", fragment.binding.etText.text.toString())
    }

    @Test
    fun theFilesIconOpensTheHistory() {
        val fragment = voiceover()
        fragment.binding.ivFiles.performClick()
        val activity = fragment.requireActivity()
        await { activity.supportFragmentManager.fragments.any { it is app.history.ui.HistoryAudioFragment } }
    }

    @Test
    fun theSettingsRowOpensTheVoiceSettings() {
        storeVoice()
        val fragment = voiceover()
        // The settings row is tapped only after the view model has loaded the stored parameter.
        await { (fragment.viewModel as MainViewModel).userParameter != null }
        fragment.binding.llSetting.performClick()
        await { fragment.childFragmentManager.fragments.any { it is VoiceSettingDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<VoiceSettingDialog>().single()
        // A voice of a plan without emotions gets two pages (parameters, BGM); Confirm stores the speed set and closes it.
        await { dialog.binding.viewpager.adapter?.itemCount == 2 && dialog.childFragmentManager.fragments.any { it is VoiceSettingParameterFragment && it.isResumed } }
        val page = dialog.childFragmentManager.fragments.filterIsInstance<VoiceSettingParameterFragment>().single()
        // Calls the page's onValueChange directly with 1.5 for the speed slider, instead of
        // dragging the slider view.
        page.onValueChange(page.binding.sliderSpeed, 1.5f, true)
        ShadowLooper.idleMainLooper()
        dialog.binding.btnConfirm.performClick()
        await { !dialog.isAdded }
        // The stored parameter is read on Dispatchers.IO and mapped with toSettingsBean, whose
        // speed is compared as 1.5f.
        await { runBlocking(kotlinx.coroutines.Dispatchers.IO) { MelvaRiaDB.getInstance().accountDao().getUserParameter(DefaultUserProvider.defaultUser())?.let { transform.toSettingsBean(it).speed } } == 1.5f }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every row of the voice list laid out
    fun aVoicePickedFromTheListShowsOnTheCardAndTakesItsSettings() {
        val fragment = voiceover()
        // The voice card opens SelectVoiceFragment on the activity; its resumed
        // VoiceSecondFragment child holds the list.
        fragment.binding.cardVoice.performClick()
        val activity = fragment.requireActivity()
        lateinit var select: app.viewmodel.SelectVoiceFragment
        await { activity.supportFragmentManager.fragments.filterIsInstance<app.viewmodel.SelectVoiceFragment>().firstOrNull()?.also { select = it } != null }
        lateinit var page: app.viewmodel.VoiceSecondFragment
        await { select.childFragmentManager.fragments.filterIsInstance<app.viewmodel.VoiceSecondFragment>().firstOrNull { it.isResumed }?.also { page = it } != null }
        // The list fills asynchronously, so the position of es_pablo is looked up only after it
        // appears.
        await { page.adapter.currentList.any { it.voice.voice_id == "es_pablo" } }
        val position = page.adapter.currentList.indexOfFirst { it.voice.voice_id == "es_pablo" }
        // No scroll is done; the holder relies on the tall screen set by the Config qualifier.
        await { page.binding.rvList.findViewHolderForAdapterPosition(position) != null }
        (page.binding.rvList.findViewHolderForAdapterPosition(position) as app.viewmodel.VoiceListViewHolder).cardView.performClick()
        // The card shows the pick as soon as it is stored (no later write needed).
        await(5) { fragment.binding.tvVoiceName.text.toString() == "Pablo" }
        // A listed voice is stored without local settings; the speed set for it is kept.
        fragment.binding.llSetting.performClick()
        await { fragment.childFragmentManager.fragments.any { it is VoiceSettingDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<VoiceSettingDialog>().single()
        await { dialog.childFragmentManager.fragments.any { it is VoiceSettingParameterFragment && it.isResumed } }
        val parameters = dialog.childFragmentManager.fragments.filterIsInstance<VoiceSettingParameterFragment>().single()
        parameters.onValueChange(parameters.binding.sliderSpeed, 1.5f, true)
        ShadowLooper.idleMainLooper()
        dialog.binding.btnConfirm.performClick()
        await { runBlocking(kotlinx.coroutines.Dispatchers.IO) { MelvaRiaDB.getInstance().accountDao().getUserParameter(DefaultUserProvider.defaultUser()) }?.let { transform.toSettingsBean(it).speed } == 1.5f }
    }

    @Test
    fun aVoiceWithEmotionsOffersTheEmotionPageWhosePickReachesTheConversion() {
        // The stand-in's Lucía speaks in a plan with emotions; she is stored as the list stores a pick.
        val lucia = runBlocking { api.ServiceLocator.getClient().retrofit.create(api.VoiceApi::class.java).getVoice("es_lucia", 0) }.data!!
        // Stored in a Room write transaction, in the form toUserParameter gives, before the screen
        // is built.
        runBlocking {
            val dao = MelvaRiaDB.userParameterDao()
            CoroutinesRoom.execute(dao.db, true, Callable { dao.adapter.insert(lucia.toUserParameter()) })
        }
        val fragment = voiceover()
        // Waits for Lucía in particular to be the loaded speaker, not just any parameter.
        await { (fragment.viewModel as MainViewModel).userParameter?.speaker == "es_lucia" }
        fragment.binding.llSetting.performClick()
        await { fragment.childFragmentManager.fragments.any { it is VoiceSettingDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<VoiceSettingDialog>().single()
        // Three pages here, against two for Adam, so index 2 is the emotion page, a SearchScreen.
        await { dialog.binding.viewpager.adapter?.itemCount == 3 }
        dialog.binding.viewpager.currentItem = 2
        await { dialog.childFragmentManager.fragments.any { it is SearchScreen && it.isResumed } }
        val emotions = dialog.childFragmentManager.fragments.filterIsInstance<SearchScreen>().single()
        await { emotions.adapter.items?.size == 4 }
        // Laid out again, the list still shows its rows; the tapped emotion is stored with the settings and reaches the conversion.
        emotions.binding.rv.requestLayout()
        ShadowLooper.idleMainLooper()
        // After the relayout, all four emotion rows are still attached as children.
        assertEquals(4, emotions.binding.rv.childCount)
        // Taps the third row; the wait below expects "Cheerful" to be stored.
        emotions.binding.rv.getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        dialog.binding.btnConfirm.performClick()
        await { runBlocking(kotlinx.coroutines.Dispatchers.IO) { MelvaRiaDB.getInstance().accountDao().getUserParameter(DefaultUserProvider.defaultUser()) }?.emotion == "Cheerful" }
        // Sign-in comes only now; the settings were confirmed without an account.
        signIn()
        val text = "Hola a todos, hoy hace un buen día."
        fragment.binding.etText.binding.etText.setText(text)
        fragment.binding.btnConvert.performClick()
        await(60) { fragment.purchaseDialog?.isShowing == true || text in historyTexts() }
        closeOfferAndConvert(fragment)
        await(60) { text in historyTexts() }
        // The text is bound as a query argument, and the saved row's emotion must be the confirmed
        // one.
        assertEquals("Cheerful", MelvaRiaDB.getInstance().openHelper.readableDatabase.query("SELECT emotion FROM HistoryAudioConfig WHERE content = ?", arrayOf(text)).use { it.moveToFirst(); it.getString(0) })
    }

    @Test
    fun theOffersBuyNowGoesToBillingAndEndsUnpaid() {
        storeVoice()
        val fragment = voiceover()
        signIn()
        val codes = java.util.concurrent.CopyOnWriteArrayList<Any>()
        // Unconfined runs the collector on whichever thread emits, so each code is added at once.
        // CopyOnWriteArrayList keeps the list sound across threads.
        val job = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { (fragment.viewModel as MainViewModel).eventFlow.collect { codes.add(it) } }
        fragment.binding.etText.binding.etText.setText("Hello there. The offer comes first.")
        fragment.binding.btnConvert.performClick()
        await(60) { fragment.purchaseDialog?.isShowing == true }
        // A failure of the main screen's collectors of the same flow would end the app: here it is kept.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // The main thread's handler is swapped to record failures instead of letting them end the
        // run; it is restored after the buy.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        fragment.purchaseDialog!!.binding.btnBuyNow.performClick()
        // Play billing's stand-in offers no product: the buy ends unpaid (code 2), and the main screen goes on.
        await(30) { codes.isNotEmpty() }
        ShadowLooper.idleMainLooper()
        Thread.currentThread().uncaughtExceptionHandler = handler
        // Cancelled so the GlobalScope collector does not outlive this test.
        job.cancel()
        assertEquals(listOf<Any>(2), codes)
        assertEquals(emptyList<Throwable>(), crashes)
        // The offer must be closed and the account must not be VIP. currentAccount must be
        // non-null after signIn, or the !! throws.
        assertFalse(fragment.purchaseDialog!!.isShowing || AccountManager.currentAccount()!!.isVip)
    }

    @Test
    fun theCoinOpensThePurchasePage() {
        val fragment = voiceover()
        fragment.binding.ivCoin.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity takes the oldest started intent not yet read, and that one must be
        // the purchase page.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(com.melvaria.android.purchase.recharge.ui.PurchaseActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun backFromTheVoiceListThenBackOnTheFirstTabLeavesTheApp() {
        val fragment = voiceover()
        fragment.binding.cardVoice.performClick()
        val activity = fragment.requireActivity()
        await { activity.supportFragmentManager.fragments.any { it is app.viewmodel.SelectVoiceFragment } }
        // The first back press must remove SelectVoiceFragment from the activity.
        activity.onBackPressed()
        await { activity.supportFragmentManager.fragments.none { it is app.viewmodel.SelectVoiceFragment } }
        // With the list gone and the first tab showing, the next back press finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
