package com.melvaria.common.reposity.net

import com.alibaba.fastjson.JSONObject
import com.melvaria.common.reposity.net.bean.AIResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Region lookup, the video-link audio lookup and file upload, relative to the voice client's base URL. */
interface CommonApi {
    /** The caller's country as {countryCode}. */
    @GET("common/ip_info_backup")
    suspend fun getIpInfoBackup(): JSONObject?

    /** The caller's country as {country_code}. */
    @GET("common/ip_info")
    suspend fun getIpInfo(): JSONObject?

    /** A video player description for the video id in the body: streamingData.adaptiveFormats (mimeType, contentLength, url). */
    @POST("common/youtube_player")
    suspend fun getYoutubePlayer(@Body body: RequestBody): JSONObject?

    /** Answers {status, data: "{\"url\": ...}"}. */
    @Multipart
    @POST("common/upload")
    suspend fun uploadFile(@Part filePart: MultipartBody.Part, @Part tag: MultipartBody.Part): AIResponse<String>
}
