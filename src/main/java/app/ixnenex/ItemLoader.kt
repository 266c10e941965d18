package app.ixnenex

import app.coroutine.CoroutineDelay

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
            CoroutineDelay.delay(50L)
        }
    }
}
