/*
 * Abstract base for a cloned voice that keeps its local display name in step with two sources.
 * syncSavedDisplayName reads the name saved in the IxneNexMap table for this voiceId through a
 * Room query and adopts it when a row exists. modifyDisplayName sends a rename request through
 * VoiceApi and changes displayName locally only when the server reports success. Both suspend
 * functions share the mutable displayName property.
 */
package com.melvaria.common.reposity.net.bean

import android.os.CancellationSignal
import api.ServiceLocator
import api.VoiceApi
import com.melvaria.common.reposity.db.MelvaRiaDB as MelvaRiaDatabaseAccess
import app.voice2.StringQueryTask
import com.alibaba.fastjson.JSON
import androidx.room.RoomDatabase as k0_2
import androidx.room.RoomSQLiteQuery as r0_2
import api.ServiceLocator.putService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.room.CoroutinesRoom

abstract class AbstractIxneNex : MyVoiceItem {

    /**
     * 用于标识克隆音色
     */
    abstract val uid: String

    /**
     * 音色的voiceId
     */
    abstract val voiceId: String

    /**
     * 克隆音色本地展示名称
     */
    abstract var displayName: String?

    /**
     * 创建时间
     */
    abstract val createTime: Long

    /**
     * key index
     */
    abstract val keyIndex: String?

    /**
     * 当前克隆套餐
     */
    abstract val plan: Int

    /**
     * 转换为音色对象
     */
    abstract fun toVoice(): VoiceV3Bean

    /**
     * 同步保存下来的克隆音色名字
     */
    suspend fun syncSavedDisplayName(): String {
        //获取保存下来的name
        val dao = MelvaRiaDatabaseAccess.getInstance().ixneNexMapDao()
        val id = voiceId
        val query = r0_2.acquire("SELECT name FROM IxneNexMap where id=? limit 1", 1)
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val signal = CancellationSignal()
        // Runs outside a transaction with a fresh cancellation signal; a null result means no
        // saved row, so the current displayName is left untouched.
        val displayName: String? = CoroutinesRoom.execute(dao.database as k0_2, false, signal, StringQueryTask(dao, query, 0)) as String?
        displayName?.let {
            this.displayName = it
        }
        // Falls back to an empty string when neither a saved name nor an existing displayName is
        // present.
        return this.displayName ?: ""
    }

    /**
     * 修改展示名称
     */
    suspend fun modifyDisplayName(newName: String) {
        // 取出已注册的接口实例，未注册时先创建
        val container = ServiceLocator.getClient()
        val instances = container.services
        // The cast below expects VoiceApi to be in the shared services map, so it is registered
        // here first on the first call.
        if (!instances.containsKey(VoiceApi::class.java)) {
            ServiceLocator.putService(
                container.retrofit,
                VoiceApi::class.java,
                "null cannot be cast to non-null type kotlin.Any",
                instances,
                VoiceApi::class.java
            )
        }
        val voiceApi = instances[VoiceApi::class.java] as VoiceApi
        // The request carries a one-element list pairing this voiceId with newName, serialized by
        // fastjson into the JSON body.
        val json: String = JSON.toJSONString(
            IxneNexModifyRequest(
                mutableListOf(
                    IxneNexModifyBean(voiceId, newName)
                )
            )
        )
        val body = json.toRequestBody("application/json".toMediaType())
        val result = voiceApi.ixneNex(body)
        // On failure displayName keeps its old value and nothing is thrown here.
        if (result.isSuccess) {
            this@AbstractIxneNex.displayName = newName
        }
    }
}
