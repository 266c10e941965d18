package app.ui

import app.flow.FlowMapper
import flow.g_2
import flow.h_2

class FlowCollectCoroutine(private val flow: g_2) : suspend (h_2) -> Unit {

	override suspend fun invoke(collector: h_2) {
		// The collector is wrapped in FlowMapper with argument 6, not passed directly.
		flow.b(FlowMapper(collector, 6))
	}

}
