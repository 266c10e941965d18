package app.retrofit.scope

import java.lang.reflect.Type
import nd.Call
import nd.CallAdapter

/**
 * Wraps every adapted call in a [ScopedCall].
 */
class ScopedCallAdapter(private val apiType: Type, private val scope: MelvaRiaDatabaseAccess) : CallAdapter {
	/**
	 * Reports the API type given by the factory, not the Call type.
	 */
	override fun responseType(): Type = apiType

	override fun adapt(call: Call) = ScopedCall(call, scope)

}
