/*
 * After a 50 ms suspend, flushes the owner's recorder, so it can only be called from a coroutine.
 */
package app.ixnenex

import kotlinx.coroutines.delay

/**
 * 延迟 50 毫秒后触发 recorder。
 */
class DelayedFlushTask(private val owner: VoiceCloneViewModel) {
	suspend fun run() {
		delay(50L)
		owner.recorder.flush()
	}
}
