/*
 * Turns the social login fields into fastjson JSON, XORs it with a key and encodes it as Base64;
 * @Keep stops the property names, which become the JSON keys, from being renamed.
 */
package com.melvaria.common.reposity.bean

import android.util.Base64

import androidx.annotation.Keep

import app.utils.NetUtils as CommonUtils

import com.alibaba.fastjson.JSON

@Keep
data class AuthSocialBean(
    val open_id: String,// 第三方登陆id
    val username: String,
    val state: String,
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    val head_photo: String?
) {
    // JSON 与密钥 MD5 串按字节异或后 Base64 编码
    fun obtainEncryptStr(): String {
        val jsonByteArray = JSON.toJSONString(this).toByteArray(Charsets.UTF_8)
        val secretKeyByteArray = CommonUtils.md5Hex("your_secret_key").toByteArray(Charsets.UTF_8)
        // The key repeats cyclically: with a 3-byte key, JSON byte 3 uses key byte 0.
        val encryptedData = ByteArray(jsonByteArray.size) { i ->
            (jsonByteArray[i].toInt() xor secretKeyByteArray[i % secretKeyByteArray.size].toInt()).toByte()
        }
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    }
}
