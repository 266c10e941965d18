/*
 * Carries a third-party sign-in result and converts it, through AuthSocialBean, into the encoded
 * string sent for social login.
 */
package com.melvaria.common.reposity.bean

import com.melvaria.common.reposity.net.bean.AuthProvider

// 第三方登录参数
data class AuthParamBean(
    val openId: String,// 第三方登陆id
    val accountStr: String,// 绑定用的串
    val idToken: String,// 第三方返回的token
    val displayName: String,// 昵称
    val provider: AuthProvider,
    val lastName: String? = null,// 姓氏
    val avatarIcon: String? = null, // 头像
    val forceBind: Boolean = false, // 为 true 时不传 accountStr
) {
    fun obtainSocialAuth(): String {
        // The mapping is by position: displayName fills both username and first_name, idToken
        // fills state, and accountStr fills email unless forceBind is true.
        return AuthSocialBean(
            openId,
            displayName,
            idToken,
            if (forceBind) null else accountStr,
            displayName,
            lastName,
            avatarIcon
        ).obtainEncryptStr()
    }
}
