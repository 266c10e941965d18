package app.retrofit.scope

import androidx.appcompat.widget.z_2
import app.binding.Binder
import nd.Call
import nd.Callback

internal class ResultCall(
	private val original: Call,
	private val scope: Binder
) : Call {

	val delegate: Call = original

	/**
	 * Only enqueue adds the listener. Execution through other members goes straight to original.
	 */
	override fun enqueue(callback: Callback) = original.enqueue(ResultCallback(callback, scope, this))

	override fun cancel() {
		delegate.cancel()
	}

	/**
	 * Returns a clone of the unwrapped call, so the clone has no listener.
	 */
	override fun clone(): Call {
		return delegate.m_4()
	}

	override fun m_4(): Call {
		return delegate.m_4()
	}

	override fun q0(): z_2 {
		return delegate.q0()
	}

	override fun x0(): Boolean {
		return delegate.x0()
	}
}
