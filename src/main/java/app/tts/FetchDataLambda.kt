/*
 * Returns the data of TMApi's slang list, using the TMApi instance cached in the client's services
 * map.
 */
package app.tts

import api.ServiceLocator
import api.TMApi

class FetchDataLambda {
    suspend operator fun invoke(): Any? {
        val client = ServiceLocator.getClient()
        val serviceCache = client.services
        // 首次使用时创建 TMApi 实例并缓存
        if (!serviceCache.containsKey(TMApi::class.java)) {
            serviceCache[TMApi::class.java] = client.retrofit.create(TMApi::class.java) as Any
        }
        // The cast holds because the check above always stores a Retrofit-created TMApi under this
        // key.
        val api = serviceCache[TMApi::class.java] as TMApi
        return api.getSlangList().data
    }
}
