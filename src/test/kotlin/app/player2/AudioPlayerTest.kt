/*
 * Drives AudioPlayer through Robolectric's ShadowMediaPlayer. setUp registers an 8000 ms clip for
 * the URI, prepares the player and drains the main looper. Each test then checks the integer state
 * in stateView and the MediaPlayer position after play, seek, stop or close. The main looper must
 * be idled after any call whose effect the next assert reads.
 */
package app.player2

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.voice2.CommonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Voiceover's player: play, seek and stop the generated audio. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioPlayerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val uri = Uri.parse("file:///speech.wav")
    private lateinit var player: AudioPlayer

    @Before
    fun setUp() {
        CommonUtils.appContext = app
        // MediaInfo(8000, 0) gives the clip an 8000 ms duration and no preparation delay, so one
        // idle of the main looper finishes preparing it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(8000, 0))
        player = AudioPlayer(object : ViewModel() {}, false)
        player.setSourceAndPrepare(app, uri)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playSeekAndStop() = runBlocking {
        assertEquals(3, player.stateView.value)
        assertEquals(8000, player.currentDuration)
        player.play()
        assertEquals(6, player.stateView.value)
        // The fraction scales the duration: 0.25 × 8000 = 2000 ms.
        player.seekToFraction(0.25f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2000, player.mediaPlayer.currentPosition)
        // A fraction below 0 seeks to the start.
        player.seekToFraction(-0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, player.mediaPlayer.currentPosition)
        // Seeking to the middle first means the 0 read after stop comes from stop itself, not from
        // the earlier seek to the start.
        player.seekToFraction(0.5f)
        shadowOf(Looper.getMainLooper()).idle()
        player.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, player.stateView.value)
        assertEquals(0, player.mediaPlayer.currentPosition)
    }

    @Test
    fun aClosedPlayerIgnoresPlayAndStop() = runBlocking {
        // The state read after play and stop is the 0 that close leaves, so neither call changes
        // it once the player is closed.
        player.close()
        player.play()
        player.stop()
        assertEquals(0, player.stateView.value)
    }
}
