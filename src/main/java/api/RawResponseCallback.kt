package api

import com.melvaria.common.reposity.net.bean.RawResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * SafeCall's callback: every outcome reaches [callback] as a response of [safeCall] holding a
 * RawResponse (a failure becomes an error RawResponse, a missing body one with the HTTP code).
 */
internal class RawResponseCallback<T : RawResponse<*>>(private val callback: Callback<T>, private val safeCall: SafeCall<T>) : Callback<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<T>, response: Response<T>) {
        callback.onResponse(safeCall, safeCall.validateBody(response as Response<RawResponse<*>>) as Response<T>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<T>, t: Throwable) {
        callback.onResponse(safeCall, Response.success(RawResponse.error(t)) as Response<T>)
    }
}
