/*
 * Declares voice, clone and member HTTP calls as a Retrofit service in which each suspend method
 * maps to one request on an absolute URL. The absolute URLs override the Retrofit base URL, so one
 * interface reaches several hosts. Results come back as AIResponse around the typed payload,
 * decoded by whatever converter the Retrofit instance carries. Retrofit encodes query and form
 * arguments itself, while methods taking a RequestBody expect it already serialized. The methods
 * share no state, need no call order and must be called from a coroutine or another suspend
 * function.
 */
package api

import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.ArticleRecommendBean
import com.melvaria.common.reposity.net.bean.CheckVoiceResponse
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import com.melvaria.common.reposity.net.bean.IxneNexBean
import com.melvaria.common.reposity.net.bean.DefaultVoiceItem
import com.melvaria.common.reposity.net.bean.ExperienceCloneResponse
import com.melvaria.common.reposity.net.bean.ExperienceCloneTTSResponse
import com.melvaria.common.reposity.net.bean.LanguageDetection
import com.melvaria.common.reposity.net.bean.SensitiveResponse
import com.melvaria.common.reposity.net.bean.SignInResult
import com.melvaria.common.reposity.net.bean.TPCategoryBean
import com.melvaria.common.reposity.net.bean.TPLanguageBean
import com.melvaria.common.reposity.net.bean.TPThirdCategoryGroupBean
import com.melvaria.common.reposity.net.bean.TTSCostResponse
import com.melvaria.common.reposity.net.bean.TTSResponse
import com.melvaria.common.reposity.net.bean.UserBaseInfoBean
import com.melvaria.common.reposity.net.bean.VoiceV3Bean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit service for the voice, clone and member endpoints.
 */
internal interface VoiceApi {

    /**
     * Although empty, the companion lets extension functions be declared on VoiceApi.Companion and
     * called through the interface name.
     */
    companion object


    /**
     * The payload is a two-level map whose inner values are lists of TPThirdCategoryGroupBean,
     * keyed as the server returns them.
     */
    @GET("https://tts-api.example/index/v3/navigations")
    suspend fun getNavigations():AIResponse<Map<String, Map<String, List<TPThirdCategoryGroupBean>>>>

    @GET("https://tts-api.example/app/v3/add_favorite")
    suspend fun addFavorite(@Query("voice_id") voiceId: String):AIResponse<String>

    @GET("https://tts-api.example/app/v2/clone_slang_list")
    suspend fun getCloneSlangList():AIResponse<List<CloneSlangBean>>

    /**
     * Retrofit sends the Boolean as text, so the query becomes refresh=true or refresh=false.
     */
    @GET("https://tts-api.example/app/v2/user/info")
    suspend fun getUserInfo(@Query("refresh") refresh: Boolean):AIResponse<UserBaseInfoBean>

    /**
     * is_article is sent as a plain integer, and this interface puts no limit on its value.
     */
    @GET("https://tts-api.example/app/v3/voice")
    suspend fun getVoice(@Query("voice_id") voiceId: String,@Query("is_article") is_article:Int):AIResponse<VoiceV3Bean>

    /**
     * Retrofit drops any query whose argument is null, so callers pass only the filters they use.
     * For example, searchVoices("calm", 1, 20, and null for the rest) sends just
     * search_text=calm&page_num=1&page_size=20.
     */
    @GET("https://tts-api.example/app/v3/voices")
    suspend fun searchVoices(@Query("search_text") searchText: String?,
                             @Query("page_num") pageNum: Int?,
                             @Query("page_size") pageSize: Int?,
                             @Query("voice_type_id") voiceTypeId: Int?,
                             @Query("voice_type_parent_id") voiceTypeParentId: Int?,
                             @Query("age") age: String?,
                             @Query("gender") gender: String?,
                             @Query("voice_id") voiceId: String?,
                             @Query("orders") orders: String?,
                             @Query("slang_id") slangId: Int?,
                             @Query("voice_enum") voiceEnum: Int?,
                             @Query("voice_sense") voiceSense: String?,
                             @Query("feature_tag") featureTag: String?,
                             @Query("vb_is_vip") isVip: Int?): AIResponse<List<VoiceV3Bean>>

    @GET("https://tts-api.example/app/v3/category_list")
    suspend fun getCategoryList():AIResponse<Map<String, List<TPCategoryBean>>>

    /**
     * Form-encoded POST, so member_id travels in the request body as
     * application/x-www-form-urlencoded rather than in the URL.
     */
    @FormUrlEncoded
    @POST("https://member-api.example/user/sign_in/vb_add")
    suspend fun signInVbAdd(@Field("member_id") memberId:Int):AIResponse<SignInResult>

    @GET("https://tts-api.example/index/v3/slang_list")
    suspend fun getSlangList():AIResponse<List<TPLanguageBean>>

    /**
     * The argument named email is sent under the query key name.
     */
    @GET("https://tts-api.example/app/v1/clone/info")
    suspend fun getCloneInfo(@Query("name") email:String):AIResponse<List<IxneNexBean>>

    /** The app settings (the AppConfig row): questionnaire URL, voice filters, clone examples. */
    @GET("https://tts-api.example/app/v1/app_config")
    suspend fun getAppConfig():AIResponse<app.voice2.AppConfig>

    /**
     * area_code is a non-null String, so this query parameter is always present on the request.
     */
    @GET("https://tts-api.example/index/v3/default_voice")
    suspend fun getDefaultVoice(@Query("area_code") area_code: String):AIResponse<DefaultVoiceItem>

    /**
     * Multipart POST in which the three single parts and every element of files are added in
     * order. Each part must already carry its own Content-Disposition name, for example one built
     * with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("https://tts-api.example/app/v2/trial-clone")
    suspend fun trialClone(
        @Part modelType: MultipartBody.Part,
        @Part locale: MultipartBody.Part,
        @Part name: MultipartBody.Part,
        @Part  files: Array<MultipartBody.Part>,
    ):AIResponse<ExperienceCloneResponse>


    /**
     * Takes a prebuilt RequestBody, so the caller sets its content type and JSON text, not this
     * interface.
     */
    @POST("https://tts-api.example/app/v3/voice/text-to-speech/cost")
    suspend fun getTtsCost(@Body json: RequestBody):AIResponse<TTSCostResponse>

    @PUT("https://tts-api.example/app/v1/clone-voice")
    suspend fun ixneNex(@Body requestBody: RequestBody):AIResponse<String>

    @POST("https://tts-api.example/app/v3/sensitive_validation")
    suspend fun validateSensitive(@Body textJson: RequestBody):AIResponse<SensitiveResponse>

    /**
     * Reaches a different host from most other calls, passing productId as product_id.
     */
    @GET("https://voice-ma-api.example/cms")
    suspend fun getArticleRecommend(@Query ("product_id") productId:String):AIResponse<ArticleRecommendBean>

    /**
     * All five fields are form-encoded into the POST body, and createTime, a Long, is sent as its
     * decimal text.
     */
    @FormUrlEncoded
    @POST("https://member-api.example/user/member/vb_add")
    suspend fun addMemberRecord(
        @Field("member_id") memberId: Int,
        @Field("vip_type") vipType: Int,
        @Field("create_time") createTime: Long,
        @Field("email") email: String,
        @Field("product_type") productType: Int
    ):AIResponse<String>

    /**
     * Same trial-clone path as trialClone, but with PUT and the form fields voice_id and plan
     * instead of multipart parts.
     */
    @FormUrlEncoded
    @PUT("https://tts-api.example/app/v2/trial-clone")
    suspend fun updateTrialClone(
        @Field("voice_id") voiceId: String,
        @Field("plan") plan: Int
    ):AIResponse<String>
    /// Detect the language of the text
    @POST("https://tts-api.example/app/v1/voice/text_detect")
    suspend fun detectLanguage(@Body json: RequestBody):AIResponse<List<LanguageDetection>>

    /// Delete Favorite by Voice Id
    /// - Parameter voiceId: The voice's id to be deleted
    @GET("https://tts-api.example/app/v3/delete_favorite")
    suspend fun deleteFavorite(@Query("voice_id") voiceId: String): AIResponse<String>
    /// Check whether the voice is available for the plan
    @GET("https://tts-api.example/app/v3/voice/availability")
    suspend fun checkVoiceAvailability(
        @Query("plan") plan: Int,
        @Query("voice_id") voiceId: String
    ): AIResponse<CheckVoiceResponse>

    /// Send the text in the json body for speech synthesis
    @POST("https://tts-api.example/app/v3/voice/tts")
    suspend fun textToSpeech(@Body json: RequestBody):AIResponse<TTSResponse>

    /// Speech synthesis with a trial-cloned voice
    @POST("https://tts-api.example/app/v2/trial-clone-voice/tts")
    suspend fun trialCloneTts(@Body requestBody: RequestBody):AIResponse<ExperienceCloneTTSResponse>

}
