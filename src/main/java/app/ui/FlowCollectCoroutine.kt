package app.ui

import app.voice2.UserParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.melvaria.common.reposity.net.bean.VoiceV3Bean

class FlowCollectCoroutine(private val flow: Flow<UserParameter?>) : suspend (FlowCollector<VoiceV3Bean?>) -> Unit {

	override suspend fun invoke(collector: FlowCollector<VoiceV3Bean?>) {
		// Each parameter is handed on as its voice (FlowMapper's branch 6, now voiceOf).
		flow.collect { collector.emit(voiceOf(it)) }
	}

}
