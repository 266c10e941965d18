/*
 * Resumption state for CloneImportViewModel.downloadAudio: each resume stores the result, sets the
 * top bit of flags and calls downloadAudio again with this continuation in place of its first
 * argument.
 */
package app.ixnenex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation used by [CloneImportViewModel.downloadAudio].
 */
class CloneRepoContinuation(
	private val owner: CloneImportViewModel,
	completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
	var file: Any? = null
	var repo: CloneImportViewModel? = null
	var flags: Int = 0
	var result: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		this.flags = this.flags or Int.MIN_VALUE
		return owner.downloadAudio(null, this)
	}
}
