/*
 * Fetches a tourist's info or permission list from the remote API, decrypts the encrypted field
 * with CryptoUtil and parses the JSON with fastjson. Both methods return null when the response
 * has no data or when decryption or parsing throws.
 */
package app.membership.work

import android.util.Log
import com.alibaba.fastjson.JSON
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.TouristsInfoBean
import util.CryptoUtil

/**
 * 游客仓库。
 */
class TouristsRepository(
    private val remote: RegisterRepository,
) {
    suspend fun getTouristsInfo(touristId: String): TouristsInfoBean? {
        val respData = remote.api
            .fetchTouristsInfo(touristId, remote.client.appId, remote.deviceId, "phone-app", "android")
            .dataOrNull
        respData ?: return null
        // runCatching turns any decrypt or parse exception into null, so callers cannot tell a bad
        // payload from a missing response.
        val tourists = runCatching {
            val decryptText = CryptoUtil.decrypt(respData.info)
            if (remote.client.debug) Log.d("LogInterceptor", "getTouristsInfo decryptText=$decryptText")
            JSON.parseObject(decryptText, TouristsInfoBean::class.java)
        }.getOrNull()
        // Only a parsed bean reaches saveTourists, so a failed fetch does not overwrite the stored
        // tourist.
        if (tourists != null) remote.userStore.saveTourists(tourists)
        return tourists
    }

    suspend fun getTouristsPermissions(touristId: String, type: Int): List<PermissionBean>? {
        val respData = remote.api
            .fetchTouristsPermissions(touristId, remote.client.appId, type, remote.deviceId, "phone-app", "android")
            .dataOrNull
        respData ?: return null
        return runCatching {
            val decryptText = CryptoUtil.decrypt(respData.permissions)
            if (remote.client.debug) Log.d("LogInterceptor", "getTouristsPermission decryptText=$decryptText")
            // Unlike the info call, the permission list is returned without being stored.
            JSON.parseArray(decryptText, PermissionBean::class.java)
        }.getOrNull()
    }
}
