package playback

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import core.AppHolder

/** Audio focus for the app's player, asked for before playback starts. */
object PlaybackFocus {
    fun acquire(): Boolean {
        val audioManager = AppHolder.application().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
}
