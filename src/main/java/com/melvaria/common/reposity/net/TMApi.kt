package com.melvaria.common.reposity.net

import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import com.melvaria.common.reposity.net.bean.IxneNexBean
import com.melvaria.common.reposity.net.bean.LanguageDetection
import com.melvaria.common.reposity.net.bean.TPLanguageBean
import com.melvaria.common.reposity.net.bean.TTSCostResponse
import com.melvaria.common.reposity.net.bean.UserBaseInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The voice host's calls as the account, clone and TTS code makes them (the same endpoints as
 * [api.VoiceApi], some under other names); absolute URLs, so any base URL is ignored.
 */
interface TMApi {
    @GET("https://tts-api.example/app/v2/clone_slang_list")
    suspend fun getCloneSlangList(): AIResponse<List<CloneSlangBean>>

    @GET("https://tts-api.example/index/v3/slang_list")
    suspend fun getSlangList(): AIResponse<List<TPLanguageBean>>

    /** The email is sent under the query name "name". */
    @GET("https://tts-api.example/app/v1/clone/info")
    suspend fun getCloneInfo(@Query("name") email: String): AIResponse<List<IxneNexBean>>

    /** Renames clones: {"data": [{voice_id, name}]}. */
    @PUT("https://tts-api.example/app/v1/clone-voice")
    suspend fun ixneNex(@Body requestBody: RequestBody): AIResponse<String>

    @FormUrlEncoded
    @PUT("https://tts-api.example/app/v2/trial-clone")
    suspend fun updateTrialClone(@Field("voice_id") voiceId: String, @Field("plan") plan: Int): AIResponse<String>

    @POST("https://tts-api.example/app/v1/voice/text_detect")
    suspend fun detectLanguage(@Body json: RequestBody): AIResponse<List<LanguageDetection>>

    /** The characters a conversion will cost (the G3 balance check). */
    @POST("https://tts-api.example/app/v3/voice/text-to-speech/cost")
    suspend fun estimateCost(@Body json: RequestBody): AIResponse<TTSCostResponse>

    @FormUrlEncoded
    @POST("https://member-api.example/user/member/vb_add")
    suspend fun reportMember(
        @Field("member_id") memberId: Int,
        @Field("vip_type") vipType: Int,
        @Field("create_time") createTime: Long,
        @Field("email") email: String,
        @Field("product_type") productType: Int,
    ): AIResponse<String>

    /** The entitlements the gates read (G13); the Boolean is sent as "true" or "false". */
    @GET("https://tts-api.example/app/v2/user/info")
    suspend fun getUserBaseInfo(@Query("refresh") refresh: Boolean): AIResponse<UserBaseInfoBean>
}
