/*
 * Builds an MP4 with MPEG-4 video, AAC audio at 192k and 25 fps from an audio file. When imagePath
 * is set, that still image is looped as the video, and -shortest ends the output with the shorter
 * stream.
 */
package app.media

import o2.FfmpegRunner
import kotlinx.coroutines.CoroutineScope

internal class VideoMergeLambda(val imagePath: String?, val audioPath: String, val outputPath: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope) = FfmpegRunner.execute(if(imagePath == null) "-y -i \"$audioPath\" -r 25 -b:v 1M -f mp4 -c:v mpeg4 -c:a aac -pix_fmt yuv420p -b:a 192k -shortest \"$outputPath\"" else "-y -loop 1 -framerate 25 -i \"$imagePath\" -i \"$audioPath\" -r 25 -b:v 1M -f mp4 -c:v mpeg4 -c:a aac -pix_fmt yuv420p -b:a 192k -shortest \"$outputPath\"") == 0
}
