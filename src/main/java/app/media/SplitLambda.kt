/*
 * Splits an input at half its probed duration into two WAV files with stream copy, running two
 * ffmpeg commands in turn. It returns true only if both return 0.
 */
package app.media

import o2.FfmpegRunner
import kotlinx.coroutines.CoroutineScope

internal class SplitLambda(val inputPath: String, val firstPath: String, val secondPath: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope): Boolean{
        // Cuts the input at half its duration; both parts are always written
        with(MediaProbe.getDuration(inputPath).toFloat()/2){
            val first = FfmpegRunner.execute("-i \"$inputPath\" -ss 0 -t $this -f wav -c copy \"$firstPath\" ")
            val second = FfmpegRunner.execute("-i \"$inputPath\" -ss $this -f wav -c copy \"$secondPath\" ")
            return first == 0 && second == 0
        }
    }
}
