/*
 * Fetches the logged-in account's clone voices from the server and cleans up local map records
 * whose ids appear in that list. It then sorts the list and publishes it to
 * TtsAudioCache.cloneDirLazy. The result is returned as an AIResponse carrying the server status
 * and message. The list flows from the server response into sbean, then to the map cleanup, the
 * sort, the cache emit and the return value.
 */
package app.tts

import api.ServiceLocator
import app.account2.AccountManager
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.TMApi
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import com.melvaria.common.reposity.net.bean.IxneNexModifyBean
import com.melvaria.common.reposity.net.bean.IxneNexModifyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class GetCloneInfoLambda : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any {
        // With no account, the call returns 403 at once: there is no network call, no database
        // work and no cache emit.
        val curAccount = AccountManager.getNewAccount() ?: return AIResponse<Any>(403, data = null)
        val userToken = AccountManager.getUserToken()
        return coroutineScope {
            // The response is null when there is no token or no email. The list then stays empty,
            // the status stays 200, and an empty list is still published as a success.
            val response = if (userToken == null) null else curAccount.accountEmail?.let { email ->
                ServiceLocator.getClient().retrofit.create(TMApi::class.java).getCloneInfo(email)
            }
            var sbean: ArrayList<AbstractIxneNex> = ArrayList()
            var innerStatus = 200
            var msg: String? = "success"
            if (response != null) {
                if (response.isSuccess) {
                    response.data?.let { sbean.addAll(it) }
                } else {
                    // On a server failure the server's status and message are passed on, and sbean
                    // stays empty.
                    innerStatus = response.status
                    msg = response.message
                }
            }
            val voiceIds = sbean.map {
                it.voiceId
            }.toSet()

            val maps = MelvaRiaDB.getInstance().ixneNexMapDao().getIxneNexMap()

            if (maps.isNotEmpty()) {
                val list = ArrayList<IxneNexModifyBean>()
                maps.forEach { map ->
                    if (voiceIds.contains(map.id)) {
                        list.add(IxneNexModifyBean(map.id, map.name))
                    }
                }
                if (list.isNotEmpty()) {
                    val deleteIds = list.map { it.voiceId }
                    // The token is read again here; the request is only sent while logged in
                    if (AccountManager.getUserToken() != null) {
                        val service = ServiceLocator.getClient().retrofit.create(TMApi::class.java)
                        val jsonstr = JSON.toJSONString(IxneNexModifyRequest(list))
                        val requestBody =
                            jsonstr.toRequestBody("application/json".toMediaTypeOrNull())
                        val modified =
                            service.ixneNex(requestBody)
                        if (modified.isSuccess) {
                            // Local maps are deleted only after the server confirms the change. If
                            // that request fails, they stay and are sent again on the next call.
                            MelvaRiaDB.getInstance().ixneNexMapDao().deleteMapsByIds(deleteIds)
                        }
                    }
                }
            }



            if (sbean.size > 1) {
                // Newest clone first.
                sbean.sortByDescending { it.createTime }
            }


            // On an error, the cache is overwritten only if it already holds an empty clone list.
            // A list that is already filled is never replaced by a failed fetch.
            if (innerStatus == 200) {
                TtsAudioCache.cloneDirLazy.value.emit(
                    IxneNexResource(sbean, curAccount.accountEmail, true)
                )
            } else {
                val cur = TtsAudioCache.cloneDirLazy.value.value
                if (cur != null && cur.cloneVoices?.isEmpty() == true) {
                    TtsAudioCache.cloneDirLazy.value.emit(
                        IxneNexResource(sbean, curAccount.accountEmail, false)
                    )
                }
            }
            AIResponse(innerStatus, msg, sbean)
        }
    }
}
