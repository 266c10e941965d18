/*
 * Mixes two audio inputs, each scaled by its own volume, into a 16 kHz WAV. The second input
 * loops, so the mix lasts as long as the first input (duration=first).
 */
package app.media

import o2.FfmpegRunner
import kotlinx.coroutines.CoroutineScope

internal class MixLambda(val input1: String, val input2: String, val volume1: String, val volume2: String, val outputPath: String) : suspend (CoroutineScope) -> Boolean { override suspend fun invoke(p1: CoroutineScope) = FfmpegRunner.execute("-i \"$input1\" -i \"$input2\" -filter_complex \"[0:a]volume=$volume1[a0];[1:a]volume=$volume2,aloop=loop=-1:size=2e+09[a1];[a0][a1]amix=duration=first:dropout_transition=2\" -ar 16000 -y -f wav \"$outputPath\"") == 0 }
