/*
 * Supplies a ScopedCallAdapter only for Call<API<T>> return types, all sharing this factory's
 * scope; other types get null so Retrofit asks its next factory.
 */
package app.retrofit.scope

import com.mfccgroup.android.httpclient.adapter.API
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ScopedCallAdapterFactory(private val scope: ApiErrorScope) : CallAdapter.Factory() {

	companion object {
		val instance = ScopedCallAdapterFactory(ApiErrorScope())
	}

	override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
		if (getRawType(returnType) == Call::class.java && returnType is ParameterizedType) {
			val callType = getParameterUpperBound(0, returnType)
			// Example: Call<API<User>> gives an adapter whose response type is API<User>; a raw
			// API or Call<String> falls through to null.
			if (getRawType(callType) == API::class.java && callType is ParameterizedType) return ScopedCallAdapter(callType, scope)
		}
		return null
	}
}
