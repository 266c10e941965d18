/*
 * Turns a TTS warning into an overlay on the activity when its extra is a LanguageDetect; modes
 * other than Single and Multiple show nothing, and any exception in the block is swallowed.
 */
package app.ui

import app.tts.LanguageDetect
import com.melvaria.android.R
import com.melvaria.android.ui.main.MainActivity

class TtsWarningHandler(private val activity: MainActivity) {
    suspend operator fun invoke(event: app.tts.Warn) {
        with(activity) {
            try {
                // A different or null extra makes this cast throw, and the catch below drops the
                // event.
                val detect = event.extra as LanguageDetect
                // Single gets the detailed warning with both languages, Multiple the general one.
                when (event.ttsType) {
                    app.tts.TtsMode.Single -> {
                        // The format gets three arguments: the text language, the speaker
                        // language, then the text language again.
                        val text = getString(
                            R.string.warn_tts_language_detect_xxx,
                            detect.textLanguage,
                            detect.speakerLanguage,
                            detect.textLanguage
                        )
                        showOverlay(text)
                    }

                    app.tts.TtsMode.Multiple -> {
                        val warning = getString(R.string.warn_tts_language_detect)
                        showOverlay(warning)
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Events without a language-detect payload are ignored
            }
        }
    }
}
