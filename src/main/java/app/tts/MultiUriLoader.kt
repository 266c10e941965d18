/*
 * Turns a TTS request into one audio URI. The owner splits the content into segments, converts all
 * segments to WAV files in one batch, converts each file locally in segment order, then
 * concatenates the results. The return value pairs that URI with the character cost the batch
 * reported, and any step that fails returns its failure instead.
 */
package app.tts

import android.net.Uri
import app.voice2.UserParameter
import com.melvaria.common.reposity.net.bean.TPLanguageBean
import java.util.HashMap
import java.util.LinkedList

class MultiUriLoader(
    private val owner: TtsAudioFetcher,
    private val request: TtsMode,
    private val items: List<UserParameter>,
    private val options: Map<String, TPLanguageBean>,
) {
    suspend fun load(): Result<Pair<Uri, Int>> {
        val splitResult = owner.splitContent(request, items)
        val mappings = splitResult.first
        val contentKey = splitResult.second
        val resolvedMap = HashMap<Int, Pair<UserParameter, Uri>>(mappings.size)
        var costSum = 0

        // Each segment keeps its position so the generated files map back to it.
        val pending = LinkedList<Pair<UserParameter, Int>>()
        for ((i, item) in mappings.withIndex()) {
            pending.add(Pair(item, i))
        }

        if (pending.isNotEmpty()) {
            // Segments are passed in list order, so audioFileList[i] belongs to pending[i]. With
            // three segments, file 0 maps to index 0, file 1 to index 1, and file 2 to index 2.
            val queue = owner.convertToWavFiles(ArrayList(pending.map { it.first }), contentKey, options)
            queue.getOrNull()?.let { result ->
                costSum = result.costCharacters
                for ((i, entry) in pending.withIndex()) {
                    val (item, index) = entry
                    val id = result.audioFileList[i]!!
                    resolvedMap[index] = Pair(item, id)
                }
            }
            queue.exceptionOrNull()?.let { return Result.failure(it) }
        }

        val array = ArrayList<Uri>(resolvedMap.size)
        // Walking 0 until mappings.size restores segment order for concatenation. An empty split
        // leaves the list empty.
        for (i in 0 until mappings.size) {
            val item = resolvedMap[i]!!
            val pair = owner.convertLocalAudio(request, item.first, item.second)
            pair.getOrNull()?.let { array.add(it) }
            pair.exceptionOrNull()?.let { return Result.failure(it) }
        }

        return owner.concatAudios(request, array).map { Pair(it, costSum) }
    }
}
