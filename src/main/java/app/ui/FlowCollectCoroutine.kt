package app.ui

import app.voice2.UserParameter
import flow.g_2
import flow.h_2
import com.melvaria.common.reposity.net.bean.VoiceV3Bean

class FlowCollectCoroutine(private val flow: g_2<UserParameter?>) : suspend (h_2<VoiceV3Bean?>) -> Unit {

	override suspend fun invoke(collector: h_2<VoiceV3Bean?>) {
		// Each parameter is handed on as its voice (FlowMapper's branch 6, now voiceOf).
		flow.collect { collector.emit(voiceOf(it)) }
	}

}
