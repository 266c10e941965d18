/*
 * Checks that CloneExampleViewModel builds its list from the example JSON in the AppConfig row and
 * picks one language option per entry, and that play and pause change only the chosen item's track
 * state.
 */
package app.clone

import android.app.Application
import app.voice2.CommonUtils
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Clone tab's examples: read from the app config, shown in the app's language, one track playing at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloneExamplesTest {
    /**
     * Builds one language option whose titles end in " o", " a" and " d", so a title such as "app
     * o" shows which option was picked.
     */
    private fun option(lang: String, text: String) =
        """{"languageId":"$lang","textOrigin":"$text o","textAI":"$text a","playUrlOrigin":"http://127.0.0.1:1/$lang-o.mp3","playUrlAI":"http://127.0.0.1:1/$lang-a.mp3","textDesc":"$text d","imageUrlOrigin":"","imageUrlAI":""}"""

    @Test
    fun examplesComeInTheAppsLanguageAndOnlyOneTrackPlays() = runBlocking {
        // Both global contexts are set before the database or the view model is first used.
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        // The tag shares only its language part with the default locale (for example "en-XX"), so
        // the expected pick shows that matching goes by language.
        val lang = Locale.getDefault().language + "-XX"
        // The second entry has no option for that language, yet it is still expected to appear,
        // with its German title.
        val json = """[{"playUrlOrigin":"","playUrlAI":"","imageUrlOrigin":"","imageUrlAI":"","language":[${option("zz-ZZ", "zz")},${option(lang, "app")}]},""" +
            """{"playUrlOrigin":"","playUrlAI":"","imageUrlOrigin":"","imageUrlAI":"","language":[${option("de-DE", "de")}]}]"""
        // INSERT OR REPLACE on id 1 overwrites any config row left by earlier runs.
        MelvaRiaDB.getInstance().openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO AppConfig (id, updateTime, questionnaireUrl, cloneCoinsNumber, recommendSpeakers, firstFilterList, secondFilterList, thirdFilterList, visibleVoiceTypeList, disablePopularDialog, enableYoutubeLinkExtraction, cloneExampleInformation) VALUES (1, '', '', 0, '', '', '', '', '', 0, 0, ?)",
            arrayOf(json))
        val vm = CloneExampleViewModel()
        vm.loadExamples()
        val items = vm.cloneExamples.value!!
        assertEquals(listOf("app o", "de o"), items.map { it.originTitle })
        vm.play(0, TrackKind.AI)
        vm.play(1, TrackKind.ORIGINAL)
        // The flatMap gives each item's origin status, then its AI status, so only item 1's
        // original track is LOADING; item 0's AI track went back to IDLE when the second play
        // started.
        assertEquals(listOf(PlayState.IDLE, PlayState.IDLE, PlayState.LOADING, PlayState.IDLE),
            vm.cloneExamples.value!!.flatMap { listOf(it.originStatus, it.aiStatus) })
        vm.pause(1, TrackKind.ORIGINAL)
        assertEquals(PlayState.IDLE, vm.cloneExamples.value!![1].originStatus)
    }
}
