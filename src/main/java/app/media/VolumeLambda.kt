/*
 * Re-encodes the input with its audio scaled by the volume filter value, overwriting the output,
 * and returns true only on a 0 result.
 */
package app.media

import o2.FfmpegRunner
import kotlinx.coroutines.CoroutineScope

internal class VolumeLambda(val inputPath: String, val volume: String, val outputPath: String) : suspend (CoroutineScope) -> Boolean { override suspend fun invoke(p1: CoroutineScope) = FfmpegRunner.execute("""-i "$inputPath" -af "volume=$volume" -y "$outputPath"""") == 0 }
