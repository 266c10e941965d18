/*
 * Converts the input file to MP3 with ffmpeg, overwriting any output, and returns true only on a 0
 * result.
 */
package app.media

import o2.FfmpegRunner
import kotlinx.coroutines.CoroutineScope

internal class Mp3Lambda(val inputPath: String, val outputPath: String) : suspend (CoroutineScope) -> Boolean { override suspend fun invoke(p1: CoroutineScope) = FfmpegRunner.execute("-y -i \"$inputPath\" -f mp3 \"$outputPath\"") == 0 }
