/*
 * Runs one best-effort update of the clone slang list. Any exception from the client lookup, the
 * API creation or the request is swallowed, and in that case TtsAudioCache is left as it was.
 */
package app.tts

import api.ServiceLocator
import api.TMApi
import kotlinx.coroutines.CoroutineScope

/**
 * 异步更新克隆声音列表数据
 * 1. 通过 TMApi 获取克隆声音列表数据
 * 2. 请求成功且数据不为空时，将数据保存到 [TtsAudioCache] 并设置 [TtsAudioCache.disabled]
 */
class UpdateDataLambda : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val client = ServiceLocator.getClient()
            val serviceCache = client.services
            // 首次使用时创建 TMApi 实例并缓存
            if (!serviceCache.containsKey(TMApi::class.java)) {
                serviceCache[TMApi::class.java] = client.retrofit.create(TMApi::class.java) as Any
            }
            val api = serviceCache[TMApi::class.java] as TMApi
            val cloneSlangList = api.getCloneSlangList()
            // A failed response or null data leaves both the stored list and disabled untouched.
            if (cloneSlangList.isSuccess
                && cloneSlangList.data != null
            ) {
                // Replaces the value held by the object that speechDirLazy lazily supplies.
                TtsAudioCache.speechDirLazy.value.value = cloneSlangList.data!!
                TtsAudioCache.disabled = true
            }
        } catch (e: Exception) {
            // 请求失败时忽略
        }
    }
}
