package app.retrofit.scope

import java.lang.reflect.Type
import java.util.concurrent.Executor
import app.binding.Binder
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory as DefaultCallAdapterFactory

class DelegatingCallAdapter : CallAdapter<Any?, Any?> {

	/**
	 * With 0, target is the wrapped adapter and auxiliary the listener. With 1, type is the
	 * response type and target the optional executor.
	 */
	private val kind: Int

	private val type: Any?

	private val target: Any?

	private val auxiliary: Any?

	/**
	 * Wraps [actual] so that every response body is also passed to [listener].
	 */
	internal constructor(actual: CallAdapter<*, *>, listener: Binder)
	{
		kind = 0
		target = actual
		auxiliary = listener
		type = actual
	}

	/**
	 * Returns calls unchanged or, when [callbackExecutor] is set, delivers their callbacks on it.
	 */
	internal constructor(factory: DefaultCallAdapterFactory, responseType: Type, callbackExecutor: Executor?)
	{
		kind = 1
		auxiliary = factory
		type = responseType
		target = callbackExecutor
	}

	/**
	 * For 0 the wrapped adapter decides the response type.
	 */
	override fun responseType(): Type = if (kind == 0) (type as CallAdapter<*, *>).responseType() else type as Type

	override fun adapt(call: Call<Any?>): Any? =
		if (this.kind == 0) {
			// The wrapped adapter gets a ResultCall, so the listener sees each body before the
			// callback does.
			val delegate = (target as CallAdapter<Any?, *>).adapt(ResultCall(call, auxiliary as Binder))
			delegate
		} else {
			// A null executor returns the call unchanged.
			val exec: Executor? = target as Executor?
			if (exec != null) ExecutorCallbackCall(exec, call) else call
		}
}
