package com.melvaria.common.reposity.net

import com.melvaria.common.reposity.bean.AuthParamBean
import com.melvaria.common.reposity.bean.GenInviteCodeBean
import com.melvaria.common.reposity.net.bean.AuthBindResult
import com.melvaria.common.reposity.net.bean.AuthLoginResult
import com.melvaria.common.reposity.net.bean.CheckAuthIdRegisterResult
import com.melvaria.common.reposity.net.bean.CheckEmailRegisterBean
import com.mfccgroup.android.httpclient.adapter.API
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Social sign-in, account binding and invite codes on the membership host ({code, msg, data}). */
interface MembershipApi {
    /** The social account (provider, openId, accountStr) as JSON; is_bind "1" without token asks to bind. */
    @POST("membership/auth_login")
    suspend fun authLogin(@Body param: AuthParamBean): API<AuthLoginResult>

    /** Binds the social sign-in that auth_login asked to bind (its token) to the e-mail account with that password. */
    @FormUrlEncoded
    @POST("membership/bind_account")
    suspend fun bindAccount(
        @Field("email") email: String,
        @Field("password") password: String?,
        @Field("token") token: String?,
        @Field("pid") pid: String,
    ): API<AuthBindResult>

    /** 406 with has_bind_provider when the email has an account, 410 when it has none. */
    @FormUrlEncoded
    @POST("membership/check_email_register")
    suspend fun checkEmailRegister(@Field("email") email: String, @Field("provider") provider: String, @Field("pid") pid: String): API<CheckEmailRegisterBean>

    @FormUrlEncoded
    @POST("membership/gen_invite_code")
    suspend fun genInviteCode(@Field("email") email: String, @Field("url") url: String?, @Field("pid") pid: String): API<GenInviteCodeBean>

    /** Whether a social identity (the app's sealed social string) already has an account. */
    @FormUrlEncoded
    @POST("membership/auth_check_login")
    suspend fun authCheckLogin(
        @Field("provider") provider: String,
        @Field("social") social: String,
        @Field("email") email: String?,
        @Field("scene") scene: String,
        @Field("pid") pid: String,
    ): API<CheckAuthIdRegisterResult>
}
