package compat

import android.media.AudioAttributes
import androidx.annotation.RequiresApi

/** The API 29 part of the player's audio attributes. */
object AudioAttributesHelper {
    @RequiresApi(29)
    fun configure(builder: AudioAttributes.Builder): AudioAttributes.Builder =
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
}
