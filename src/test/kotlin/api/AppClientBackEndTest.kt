/*
 * Builds the app's Retrofit client with two raw-response converter factories and sends real calls
 * through it to the shared in-process BackEnd. BackEndForTests points the app's hosts at that
 * server. The tests check three things. An envelope is parsed into API's fields. An error envelope
 * and an HTTP 404 both come back as unsuccessful results that a registered listener also sees. The
 * speech endpoint returns downloadable audio whose length follows the text.
 */
package api

import android.app.Application
import app.converters.RawResponseConverterFactory
import app.retrofit.ApiClient
import app.retrofit.ApiClientBuilder
import app.voice2.CommonUtils
import com.mfccgroup.android.httpclient.adapter.API
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.TTSResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import stubs.BackEnd

/** The app's own Retrofit client (ApiClientBuilder, as RetrofitProvider configures it) against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppClientBackEndTest {
    private lateinit var backEnd: BackEnd
    private lateinit var client: ApiClient

    /**
     * A URL the server has no route for, used to draw an HTTP 404.
     */
    interface Missing {
        @GET("https://member-api.example/no/such/path")
        suspend fun missing(): API<String>
    }

    @Before
    fun setUp() {
        // Sets the host property before the client is built. The server is shared across tests in
        // the JVM, so its stored state carries over from test to test.
        backEnd = BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        client = ApiClientBuilder().apply {
            // Retrofit requires a base URL, but every call here names an absolute URL, which
            // replaces it.
            baseUrl = "https://apis.example"
            converterFactories.add(RawResponseConverterFactory(1))
            converterFactories.add(RawResponseConverterFactory(2))
        }.build()
    }

    @Test
    fun callThroughTheAppClientReachesTheStandInAndIsParsed() = runBlocking {
        // FeedbackApi names https://apipdm.example; BackendHost sends it to the stand-in.
        val before = backEnd.feedback.size
        val result = client.retrofit.create(FeedbackApi::class.java)
            .submitFeedback("""{"email":"a@b.example","content":"The voice is clear."}""".toRequestBody("application/json".toMediaType()))
        // Code 1 and data "received" are the server's envelope, parsed into API's code and data.
        assertEquals(1, result.code)
        assertEquals("received", result.data)
        assertEquals("The voice is clear.", backEnd.feedback[before].getString("content"))
    }

    @Test
    fun errorEnvelopeAndHttpErrorReachTheListenersAndTheCaller() = runBlocking {
        val seen = ArrayList<Any?>()
        // The binder is called with each response body. Only the log-off call runs before the
        // check, hence single().
        client.scratchList.add(app.binding.Binder { _, body -> seen.add(body) })
        // Log-off without a session: the envelope's code 401 (what ResponseHandler clears the session on).
        val logOff = client.retrofit.create(LogOffApi::class.java).logOff()
        assertEquals(401, logOff.code)
        assertFalse(logOff.isSuccess)
        // The listener gets the same error envelope the caller does.
        assertEquals(401, (seen.single() as API<*>).code)
        // An HTTP 404 comes back as an API error, not an exception.
        val missing = client.retrofit.create(Missing::class.java).missing()
        assertFalse(missing.isSuccess)
        // The message carries the HTTP status, so a missing route can be told apart from an error
        // envelope.
        assertTrue(missing.msg!!.contains("404"))
    }

    /** VoiceApi.textToSpeech as declared (VoiceApi joins the build with ServiceLocator; see the report). */
    interface Tts {
        @POST("https://tts-api.example/app/v3/voice/tts")
        suspend fun textToSpeech(@Body json: RequestBody): AIResponse<TTSResponse>
    }

    @Test
    fun ttsReturnsAudioMadeFromTheTextSent() = runBlocking {
        val api = client.retrofit.create(Tts::class.java)
        // The catalogue file is read relative to the test's working directory, so the test must
        // run where stubs/server can be found.
        val voiceId = com.alibaba.fastjson.JSON.parseObject(File("stubs/server/catalogue.json").readText())
            .getJSONArray("voices").getJSONObject(0).getString("voice_id")
        // The text goes into the JSON without escaping, and both texts used hold no quote.
        fun body(text: String) = """{"raw_text":"$text","convert_data":[{"text":"$text","voice_id":"$voiceId","speed":1,"volume":50,"pitch":50,"pos":0}]}"""
            .toRequestBody("application/json".toMediaType())
        val short = api.textToSpeech(body("Hello."))
        val long = api.textToSpeech(body("Hello. This sentence is a good deal longer, so the speech made from it lasts longer too."))
        assertTrue(short.message, short.isSuccess)
        // 6 is the length of "Hello.", the number of characters charged.
        assertEquals(6, short.data!!.charactersCost)
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val shortFile = File(dir, "short.mp3")
        val longFile = File(dir, "long.mp3")
        // downloadFromUrl reports whether the file was written. The link points at the in-process
        // server.
        assertTrue(TtsAudioRepository.downloadFromUrl(short.data!!.convertResult!!.single().oss_url, shortFile, null))
        assertTrue(TtsAudioRepository.downloadFromUrl(long.data!!.convertResult!!.single().oss_url, longFile, null))
        val shortSeconds = BackEnd.duration(shortFile.toPath())
        assertTrue(shortSeconds > 0.3)
        // The long text has nearly fifteen times the characters, so more than three times the
        // duration shows the audio is made from the text.
        assertTrue(BackEnd.duration(longFile.toPath()) > 3 * shortSeconds)
    }
}
