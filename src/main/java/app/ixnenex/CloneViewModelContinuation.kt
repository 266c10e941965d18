/*
 * Keeps suspended state for VoiceCloneViewModel.resetSync. On resume it stores the result, sets
 * the top bit of label and calls resetSync again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ixnenex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CloneViewModelContinuation(
	@JvmField val owner: VoiceCloneViewModel,
	completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
	@JvmField var savedViewModel: VoiceCloneViewModel? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		this.label = label or Int.MIN_VALUE
		@Suppress("UNCHECKED_CAST")
		return (owner::resetSync as Function1<Continuation<Any?>, Any?>).invoke(this)
	}
}
