package app.retrofit.scope

import com.mfccgroup.android.httpclient.adapter.API

/**
 * What a [ScopedCall] turns a failure into: an [API] result with code -1 and the failure's text, so
 * the membership calls never throw to their callers.
 */
class ApiErrorScope {
    fun wrapError(t: Throwable): API<Any?> = API.error(t)
}
