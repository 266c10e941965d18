package network

import com.alibaba.fastjson.annotation.JSONField
import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.api.bean.CreateAntiSpamTokenBean
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.UserBean
import com.mfccgroup.android.httpclient.adapter.API
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The membership SDK's account, visitor and order calls ({code, msg, data}) on the account host,
 * which SignInterceptor moves to the membership client's base URL and signs with the session; the
 * order calls take the full URL from the caller.
 */
interface AccountApi {
    @FormUrlEncoded
    @POST("https://accountapi.company.example/account/email_code")
    suspend fun sendEmailCode(@Field("lang") lang: String, @Field("email") email: String, @Field("app_id") appId: String): API<Any?>

    /** The purchases (permissions) of this device or account, by service type. */
    @GET("https://accountapi.company.example/account/permissions")
    suspend fun fetchList(@Query("device_id") deviceId: String, @Query("type") type: Int, @Query("lang") lang: String): API<List<PermissionBean>>

    @FormUrlEncoded
    @POST("https://accountapi.company.example/account/login")
    suspend fun loginWithPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("equipment_code") equipmentCode: String?,
        @Field("software_code") softwareCode: String?,
        @Field("app_id") appId: String,
        @Field("lang") lang: String,
        @Field("platform") platform: String,
        @Field("login_type") loginType: Int,
    ): API<UserBean>

    @GET("https://accountapi.company.example/account/member")
    suspend fun fetchMember(@Query("device_id") id: String, @Query("account") account: String?, @Query("platform") platform: String): API<MemberBean?>

    @FormUrlEncoded
    @POST("https://accountapi.company.example/account/notice_code")
    suspend fun sendNoticeCode(
        @Field("account") account: String,
        @Field("phone") phone: String?,
        @Field("type") type: Int,
        @Field("app_id") appId: String,
        @Field("equipment_code") equipmentCode: String?,
        @Field("lang") lang: String,
        @Field("platform") platform: String,
    ): API<Any?>

    /** A new password for the account, with the code sent by notice_code (FORGET_PASSWORD). */
    @FormUrlEncoded
    @POST("https://accountapi.company.example/account/reset_password")
    suspend fun resetPassword(@Field("email") email: String, @Field("code") code: String, @Field("password") password: String, @Field("app_id") appId: String): API<Any?>

    @FormUrlEncoded
    @POST("https://accountapi.company.example/account/anti_spam_token")
    suspend fun createAntiSpamToken(@Field("device_id") id: String, @Field("account") account: String?): API<CreateAntiSpamTokenBean>

    /** The registration form, encrypted by the app (data, data_key, data_sign). */
    @FormUrlEncoded
    @POST("https://accountapi.company.example/account/register")
    suspend fun registerAccount(@Field("data") data: String, @Field("data_key") dataKey: String, @Field("data_sign") dataSign: String): API<UserBean?>

    @GET("https://accountapi.company.example/account/tourists/info")
    suspend fun fetchTouristsInfo(
        @Query("tourist_id") touristId: String,
        @Query("app_id") appId: String,
        @Query("device_id") deviceId: String,
        @Query("platform") platform: String,
        @Query("os") os: String,
    ): API<TouristsInfoData>

    @GET("https://accountapi.company.example/account/tourists/permissions")
    suspend fun fetchTouristsPermissions(
        @Query("tourist_id") touristId: String,
        @Query("app_id") appId: String,
        @Query("type") type: Int,
        @Query("device_id") deviceId: String,
        @Query("platform") platform: String,
        @Query("os") os: String,
    ): API<TouristsPermissionsData>

    @FormUrlEncoded
    @POST
    suspend fun confirmOrder(
        @Url accountUrl: String,
        @Field("order_no") orderNo: String,
        @Field("google_payment_token") googlePaymentToken: String?,
        @Field("subs_plan_id") subsPlanId: String?,
        @Field("one_time_payment_id") oneTimePaymentId: String?,
        @Field("package_name") packageName: String,
        @Field("channel") channel: String,
    ): API<ConfirmResultBean>

    /** Answers {order_no}; type is 1 for a subscription, 2 for a one-time purchase. */
    @FormUrlEncoded
    @POST
    suspend fun createOrder(
        @Url accountUrl: String,
        @Field("email") email: String?,
        @Field("pid") pid: String,
        @Field("uc") uc: String,
        @Field("currency") currency: String,
        @Field("product_id") productId: String,
        @Field("pay_channel") payChannel: Int,
        @Field("source") source: String?,
        @Field("custom") custom: String?,
        @Field("type") type: Int,
    ): API<String>
}

/** The visitor's info, encrypted by the server (TouristsRepository decrypts it). */
data class TouristsInfoData(var info: String = "")

/** The visitor's permissions, encrypted by the server. */
data class TouristsPermissionsData(var permissions: String = "", @JSONField(name = "tourist_id") var touristId: String? = null)
