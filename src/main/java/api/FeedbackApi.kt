/*
 * Posts a caller-built RequestBody unchanged to one absolute URL and returns the reply typed as
 * API<String>.
 */
package api

import com.mfccgroup.android.httpclient.adapter.API

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {
    @POST("https://apipdm.example/v2/submitFeedbackEva")
    suspend fun submitFeedback(@Body body: RequestBody): API<String>
}
