/*
 * Declares a suspending POST to an absolute URL, which overrides the base URL, with an optional
 * code query that is omitted when null.
 */
package api

import com.mfccgroup.android.httpclient.adapter.API
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query

interface LogOffApi {
    @k_2("Cache-Control: no-cache", "identity: user")
    @o_2("https://user-api.example/user/log_off")
    suspend fun logOff(@Query("code") code: String? = null): API<String>
}
