/*
 * Continuation used by processFile. On resume it stores the result, sets the sign bit of
 * resumeFlags, and calls processFile again with null arguments and itself. Its fields are left for
 * processFile to use.
 */
package app.ixnenex

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositoryResumeContinuation(
    private val owner: CloneImportViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repository: CloneImportViewModel? = null
    var inputFile: File? = null
    var outputFile: File? = null
    var result: Any? = null
    var resumeFlags = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume of the suspended function
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return owner.processFile(null, null, this)
    }
}
