/*
 * Sends a one-time device report (pixel ratio, screen size in dp, whole-hour timezone offset) to a
 * backend GET endpoint and records success in shared preferences. report checks the stored flag
 * and catches failures, while sendInfo builds the URL, runs the request and sets the flag on a 200
 * code. In debug mode the flag is not checked and logging is on.
 */
package app.report

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import okhttp3.internal.connection.RealCall as Exchange
import okhttp3.OkHttpClient.Builder as ClientBuilder
import okhttp3.Request.Builder as RequestBuilder
import java.io.IOException
import java.math.BigDecimal
import java.util.TimeZone
import json.JsonObject
import kotlin.math.roundToInt

internal class TrackReporter(
    private val context: Context,
    private val isDebugMode: Boolean
) {

    private val client = ClientBuilder().apply { addInterceptor(api.BackendHost) }.build()
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "ellerix_track",
        Context.MODE_PRIVATE
    )

    private fun log(msg: String) {
        if (isDebugMode) {
            Log.e("Acme_Track", msg)
        }
    }

    suspend fun report(
        endpoint: String,
        pid: String
    ) {
        // Outside debug mode, a stored true flag ends the call; in debug mode every call reports
        // again.
        if (!isDebugMode && prefs.getBoolean("is_report", false)) {
            log("Acme Track is reported!!")
            return
        }
        // Any exception, including the IOException for a non-200 code, is only logged, so the flag
        // stays unset and a later call retries.
        runCatching {
            sendInfo(endpoint, pid)
        }.onFailure {
            log("Acme Track is report Error,message:[${it.message}] ;\n It Will report again next start up!!")
        }
    }

    private suspend fun sendInfo(
        endpoint: String,
        pid: String
    ) {
        // trimEnd strips every trailing slash, so "host//" becomes "host".
        val trueEndPoint = if (endpoint.endsWith("/")) {
            endpoint.trimEnd('/')
        } else {
            endpoint
        }
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        // A density of 3.0 becomes "3", and 2.75 stays "2.75".
        val pixelRatio = BigDecimal(metrics.density.toString()).stripTrailingZeros().toPlainString()
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        // Real screen size converted from pixels to dp
        val screenSize = "${(point.x / context.resources.displayMetrics.density).roundToInt()}*" +
                "${(point.y / context.resources.displayMetrics.density).roundToInt()}"
        // rawOffset ignores daylight saving, and integer division drops the fraction, so 19800000
        // ms (UTC+5:30) is sent as 5.
        val requestUrl = trueEndPoint + "/app/v1/get_info?pid=" + pid + "&pixel_ratio=" +
                pixelRatio + "&screen_resolution=" + screenSize +
                "&timezone_offset=" + TimeZone.getDefault().rawOffset / 3600000
        val requestBuilder = RequestBuilder()
        requestBuilder.header("content-type", "application/json;charset=utf-8")
        requestBuilder.url(requestUrl)
        val request = requestBuilder.build()
        log("上报完整请求:${requestUrl}")
        // execute blocks the current thread until the response arrives.
        val response = Exchange(client, request, false).execute()
        val responseString = response.body?.string() ?: ""
        val json = JsonObject(responseString)
        val code = json.optInt("code")
        log("上报结果:${responseString}")
        // Any code other than 200 throws, using the response's msg as the message.
        when (code) {
            200 -> {
                prefs.edit().putBoolean("is_report", true).apply()
                log("Acme Track is report Successful!!")
                if (isDebugMode) {
                    log("注意:::非正式环境不会缓存判断是否已经上报过了,每次都直接上报!!")
                }
            }

            else -> {
                throw IOException(json.optString("msg", ""))
            }
        }
    }
}
