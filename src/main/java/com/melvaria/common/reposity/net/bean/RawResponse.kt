/*
 * Wraps a parsed body with HTTP status and message, or with an error from error(); code stays
 * CODE_UNDEFINE until onResponse copies them.
 */
package com.melvaria.common.reposity.net.bean

import androidx.annotation.Keep
import retrofit2.Response as RetrofitResponse

@Keep
data class RawResponse<T>(val data: T?) {

  @Volatile
  var code = CODE_UNDEFINE
    private set

  var message = ""

  @Transient
  var originThrowable: Throwable? = null

  fun onResponse(response: RetrofitResponse<*>) {
    code = response.raw().code
    message = response.raw().message
  }

  override fun toString(): String = super.toString()

  companion object {
    const val CODE_UNDEFINE = -1

    const val CODE_EXCEPTION = -2

    // Error results carry no data; code defaults to CODE_EXCEPTION when none is given.
    fun error(e: Throwable, code: Int? = null): RawResponse<*> = RawResponse<Any>(null).apply {
      originThrowable = e
      this.code = code ?: CODE_EXCEPTION
    }
  }
}
