/*
 * Continuation used by processFiles. Its fields are mutable slots that this class never reads,
 * left for processFiles to fill and read back. On resume it stores the incoming result, sets the
 * sign bit of resumeFlags, and calls processFiles again with two null arguments and itself as the
 * continuation.
 */
package app.ixnenex

import java.io.File
import java.util.ArrayList
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ManagerResumeContinuation(private val owner: CloneImportViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var file: File?=null
    var callback: Function1<*, *>?=null
    var outputs: ArrayList<*>?=null
    var pending: LinkedList<*>?=null
    var current: Ref.ObjectRef<*>?=null
    var name: String?=null
    var sourceFile: File?=null
    var targetFile: File?=null
    var index = 0
    var result: Any?=null
    var resumeFlags = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume of the suspended function
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return owner.processFiles(null, null, this)
    }
}
