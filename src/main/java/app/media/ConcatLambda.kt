/*
 * Concatenates the first audio stream of each input, in list order, into one output file through
 * an ffmpeg filter command, and returns true only when the runner returns 0.
 */
package app.media

import o2.FfmpegRunner
import kotlinx.coroutines.CoroutineScope

internal class ConcatLambda(val inputPaths: List<String>, val outputPath: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope): Boolean {
        if (inputPaths.isEmpty()) return false
        val command = StringBuilder("-y")
        inputPaths.forEach{ command.append(" -i ").append('"').append(it).append('"') }
        command.append(" -filter_complex \"")
        // Three inputs give [0:a:0][1:a:0][2:a:0] feeding concat=n=3.
        for (i in inputPaths.indices) command.append("[").append(i).append(":a:0]")
        command.append("concat=n=").append(inputPaths.size).append(":v=0:a=1[out]\" -map \"[out]\" ").append('"').append(outputPath).append('"')
        return FfmpegRunner.execute(command.toString()) == 0
    }
}
