/*
 * Converts the input file to WAV with ffmpeg, overwriting any output, and returns true only on a 0
 * result.
 */
package app.media

import o2.FfmpegRunner
import kotlinx.coroutines.CoroutineScope

internal class WavLambda(val inputPath: String, val outputPath: String) : suspend (CoroutineScope) -> Boolean { override suspend fun invoke(p1: CoroutineScope) = FfmpegRunner.execute("-y -i \"$inputPath\" -f wav \"$outputPath\"") == 0 }
