/*
 * Reports the API type it was created for as the response type, so Retrofit converts bodies into
 * that type.
 */
package app.retrofit.scope

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Wraps every adapted call in a [ScopedCall].
 */
class ScopedCallAdapter(private val apiType: Type, private val scope: ApiErrorScope) : CallAdapter<Any?, Any?> {
	override fun responseType(): Type = apiType

	override fun adapt(call: Call<Any?>) = ScopedCall(call, scope)

}
