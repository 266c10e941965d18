package app.retrofit.scope

import com.mfccgroup.android.httpclient.adapter.API
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import nd.Call
import nd.CallAdapter
import nd.Retrofit
import nd.Utils

class ScopedCallAdapterFactory(private val scope: MelvaRiaDatabaseAccess) : CallAdapter.Factory() {

	companion object {
		val instance = ScopedCallAdapterFactory(MelvaRiaDatabaseAccess())
	}

	override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter? {
		// Only a parameterized Call whose type argument 0 maps to API through Utils.f is adapted.
		// Any other return type gets null.
		if (Utils.f(returnType) == Call::class.java && returnType is ParameterizedType) {
			val callType = Utils.e(0, returnType)
			if (Utils.f(callType) == API::class.java && callType is ParameterizedType) return ScopedCallAdapter(callType, scope)
		}
		return null
	}
}
