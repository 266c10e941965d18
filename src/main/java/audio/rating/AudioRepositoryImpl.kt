/*
 * Implements AudioConverter with three suspend operations for voice ratings: pulling rating fields
 * out of a history bean's extra JSON and handing them to a caller-supplied lambda, uploading an
 * audio file as a multipart form, and posting a rating. The upload and submit paths both take the
 * shared client from ServiceLocator and create their Retrofit service on first use, storing it in
 * the client's services map. Most failures come back as Result values rather than thrown
 * exceptions, but errors from the network calls themselves are not caught.
 */
package audio.rating

import api.AudioApi
import api.CommonApi
import api.ServiceLocator
import app.account2.AccountManager
import app.download.RequestSendLambda
import app.model.VoiceRating
import app.retrofit.scope.FormParts
import app.voice2.MultiTTSHistoryBean
import com.alibaba.fastjson.JSON
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import app.retrofit.scope.MediaInfoFactory

class AudioRepositoryImpl : AudioConverter {
    override suspend fun parseMultiRating(
        multiTTSHistoryBean: MultiTTSHistoryBean?,
        action: RequestSendLambda
    ): Result<Boolean> {
        // A null bean gives success(false), the same result a failed parse or a false answer from
        // action produces.
        if (multiTTSHistoryBean == null) {
            return Result.success(false)
        }
        try {
            // The try also wraps the call to action, so anything it throws is turned into
            // success(false) as well.
            val jsonData = JSON.parseObject(multiTTSHistoryBean.extra)
            // Absent keys become empty strings, so action is still invoked when the extra JSON
            // lacks some fields.
            val multiContent =
                if (jsonData.containsKey("multiContent")) jsonData.getString("multiContent") else ""
            val multiRatingLanguageName =
                if (jsonData.containsKey("multiRatingLanguageName")) jsonData.getString("multiRatingLanguageName") else ""
            val multiRatingVoiceName =
                if (jsonData.containsKey("multiRatingVoiceName")) jsonData.getString("multiRatingVoiceName") else ""
            return action(multiContent, multiRatingLanguageName, multiRatingVoiceName)
        } catch (ex: Exception) {
            return Result.success(false)
        }
    }

    override suspend fun uploadVoiceFile(file: File): Result<String> {
        val fileName = file.name
        // When no mime type is found, contentType is null and the body is sent without a media
        // type.
        val contentType = MediaInfoFactory.mediaInfo(file.path, true).mimeType?.let { FormParts.parseMediaType(it) }
        val filePart =
            FormParts.createFilePart("file", fileName, file.asRequestBody(contentType))
        val tag =
            FormParts.createTextPart("source", "tts_rating")
        // Services are created lazily and cached per interface class
        val apiClient = ServiceLocator.getClient()
        if (!apiClient.services.containsKey(CommonApi::class.java)) {
            apiClient.services[CommonApi::class.java] = apiClient.retrofit.create(CommonApi::class.java) as Any
        }
        val commonApi = apiClient.services[CommonApi::class.java] as CommonApi
        // uploadFile sits outside the try, so its exceptions reach the caller.
        val response = commonApi
            .uploadFile(filePart = filePart, tag = tag)
        try {
            // A URL is returned only for status 200 with a url key; every other outcome, including
            // unparsable data, falls through to the failure below.
            if (response.status == 200) {
                val jsonData = JSON.parseObject(response.data as String?)
                if (jsonData.containsKey("url")) {
                    return Result.success(jsonData.getString("url"))
                }
            }
        } catch (ex: Exception) {
        }
        return Result.failure(Throwable("uploadVoiceFile exception"))
    }

    override suspend fun submitAudioRating(voiceRating: VoiceRating): Result<Boolean> {
        val userInfo = AccountManager.userInfoState.value.first
        // Users who are not signed in are sent with uid "0".
        val memberID = if (userInfo != null) userInfo.memberID else "0"
        val apiClient = ServiceLocator.getClient()
        if (!apiClient.services.containsKey(AudioApi::class.java)) {
            apiClient.services[AudioApi::class.java] = apiClient.retrofit.create(AudioApi::class.java) as Any
        }
        val audioApi = apiClient.services[AudioApi::class.java] as AudioApi
        val response =
            audioApi.postComment(
                score = voiceRating.ratingScore.toString(),
                evaluationMode = 5,
                uid = memberID,
                email = voiceRating.email,
                audio_url = voiceRating.voiceUrl,
                language = voiceRating.contentType.toString(),
                languageName = voiceRating.languageName,
                text = voiceRating.content,
                voice_id = voiceRating.voiceName,
                voice_name = voiceRating.name,
                suggestion = "No content",
            )
        // Any status other than 200 yields success(false); postComment exceptions propagate.
        return Result.success(response.status == 200)
    }

}
