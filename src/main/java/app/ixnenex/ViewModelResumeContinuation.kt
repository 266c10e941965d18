package app.ixnenex

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of handleUiState; invokeSuspend re-enters that function with this
 * object as its continuation.
 */
class ViewModelResumeContinuation(
    private val owner: VoiceCloneViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var viewModel: VoiceCloneViewModel? = null
    var result: Any? = null
    var resumeFlags = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume of the suspended function
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return owner.handleUiState(this)
    }
}
