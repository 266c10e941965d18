/*
 * Changes the tempo, and optionally a scale, of an audio file with SoundTouch, which use closes
 * after processing. Any exception yields false instead of propagating.
 */
package app.media

import com.ellerix.soundtouch.SoundTouch
import kotlinx.coroutines.CoroutineScope

internal class SoundTouchLambda(val tempo: Float, val percent: Int, val inputPath: String, val outputPath: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope) = try {
        SoundTouch().use {
            // A scale is only set for a positive percentage other than 100
            if (percent > 0 && percent != 100) it.adjustment = Pair(1, percent / 100f) else it.adjustment = null
            it.tempo = tempo
            it.process(inputPath, outputPath) == 0
        }
    } catch (e: Exception) {
        false
    }
}
