package api

import com.melvaria.common.reposity.net.bean.AIResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The rating of a generated audio (score, the text and voice it was made from, a suggestion). */
interface AudioApi {
    @FormUrlEncoded
    @POST("audio/comment")
    suspend fun postComment(
        @Field("score") score: String,
        @Field("evaluation_mode") evaluationMode: Int,
        @Field("uid") uid: String?,
        @Field("email") email: String?,
        @Field("audio_url") audio_url: String?,
        @Field("language") language: String?,
        @Field("language_name") languageName: String?,
        @Field("text") text: String?,
        @Field("voice_id") voice_id: String?,
        @Field("voice_name") voice_name: String?,
        @Field("suggestion") suggestion: String?,
    ): AIResponse<String>
}
