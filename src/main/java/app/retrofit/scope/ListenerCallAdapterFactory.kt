/*
 * Decorates another call adapter factory so that each adapter it produces is wrapped in a
 * DelegatingCallAdapter carrying the listener.
 */
package app.retrofit.scope

import java.lang.reflect.Type
import app.retrofit.ScratchListListener
import app.binding.Binder
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ListenerCallAdapterFactory(private val origin: CallAdapter.Factory, listener: Binder) :
	CallAdapter.Factory() {

	private val listener: Binder = listener

	override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
		// A null from origin passes straight through, so Retrofit goes on to its next factory.
		val adapter = origin.get(returnType, annotations, retrofit) ?: return null
		return DelegatingCallAdapter(adapter, listener)
	}
}
