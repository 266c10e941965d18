package app.retrofit.scope

import nd.Call
import nd.Callback

class ScopedCall(private val proxy: Call, val scope: MelvaRiaDatabaseAccess) : Call {
	override fun enqueue(callback: Callback) {
		// Callbacks receive this ScopedCall as their call, not the proxy.
		proxy.enqueue(ScopedCallback(callback, this))
	}

	override fun cancel() = proxy.cancel()

	override fun clone() = m_4()

	/**
	 * A clone keeps the same scope.
	 */
	override fun m_4() = ScopedCall(proxy.m_4(), scope)

	override fun q0() = proxy.q0()

	override fun x0() = proxy.x0()
}
