/*
 * Carries a login response in which every field may be missing; the is_bind codes tell whether an
 * account is already bound or still needs binding, and toUserBean maps the response to a UserBean.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep

import com.ellerix.membership.api.bean.UserBean

@Keep
data class AuthLoginResult(
    val token: String? = null,
    val is_bind: String? = null,
    val email: String? = null,
    val member_id: String? = null,
    val sources_brand_id: String? = null,
    val is_login: String? = null,
    val redirect_url: String? = null
){
    // is_bind 为 "3" 时视为已有绑定账号
    val hasBindAccount: Boolean
        get() = is_bind == "3"

    // is_bind 为 "1" 且没有 token 时需要绑定账号
    val needBindAccount: Boolean
        get() = is_bind == "1" && token.isNullOrEmpty()

    /**
     * Each null field becomes an empty string, passed in the order member id, email, token, brand
     * id.
     */
    fun toUserBean():UserBean{
       return  UserBean(
            member_id ?: "",
            email ?: "",
            token ?: "",
            sources_brand_id ?: ""
        )
    }

}
