package app.ixnenex

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class ItemLoader {
    var items: List<VoiceSample>? = null

    fun getItem(index: Int): VoiceSample? {
        return items?.getOrNull(index)
    }

    suspend fun awaitItem(index: Int): VoiceSample {
        // Polls every 50 ms until items is set. An out-of-range index still throws.
        while (true) {
            val list = items
            if (list != null) return list[index]
            delay(50L)
        }
    }

    val clips get() = items
    fun get(index: Int) = getItem(index)
    fun findClip(index: Int) = getItem(index)

    /** The three clips of the account's clone folder. */
    suspend fun load() = coroutineScope { DNoiseInitLambda(this@ItemLoader).invoke(this) }

    /** Re-reads from the folder which clips hold a take. */
    fun refresh() = items?.forEach { it.enabled = it.rawFile.isFile && it.rawFile.length() > 0 }
}
