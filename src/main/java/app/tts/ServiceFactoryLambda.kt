/*
 * Builds one of four objects chosen by the index given at construction: a MutableStateFlow seeded
 * with null for 0, one seeded with an empty list for 1, a new TtsAudioFetcher for 2, or the TMApi
 * cached in the client's services map for any other index. Each call to invoke creates a new flow
 * or fetcher, while the companion keeps one shared provider per index.
 */
package app.tts

import api.ServiceLocator
import api.TMApi
import kotlinx.coroutines.flow.MutableStateFlow

class ServiceFactoryLambda(private val index: Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when(index) {
            0 -> {
                when (index) {
                    0 -> MutableStateFlow(null)
                    else -> MutableStateFlow(emptyList<Any?>())
                }
            }
            // The inner when re-tests index; 1 falls to else, giving a flow seeded with an empty
            // list.
            1 -> when (index) {
                0 -> MutableStateFlow(null)
                else -> MutableStateFlow(emptyList<Any?>())
            }
            2 -> {
                TtsAudioFetcher()
            }
            else -> {
                // Creates TMApi through Retrofit only the first time, then reuses the map entry.
                val client = ServiceLocator.getClient()
                val serviceCache = client.services
                // 首次使用时创建 TMApi 实例并缓存
                if (!serviceCache.containsKey(TMApi::class.java)) {
                    serviceCache[TMApi::class.java] = client.retrofit.create(TMApi::class.java) as Any
                }
                serviceCache[TMApi::class.java] as TMApi
            }
        }
    }
    companion object {
        /**
         * 创建初始值为 null 的 StateFlow。
         */
        @JvmField
        val nullableListProvider = ServiceFactoryLambda(0)
        /**
         * 创建初始值为空列表的 StateFlow。
         */
        @JvmField
        val listProvider = ServiceFactoryLambda(1)
        /**
         * 创建 [TtsAudioFetcher] 实例。
         */
        @JvmField
        val cacheProvider = ServiceFactoryLambda(2)
        /**
         * 获取 TMApi 实例。
         */
        @JvmField
        val tmApiProvider = ServiceFactoryLambda(3)
    }
}
