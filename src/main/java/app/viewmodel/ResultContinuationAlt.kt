/*
 * Resumes a FlowMapper call after suspension by saving the result, OR-ing Int.MIN_VALUE into the
 * label and passing itself back to the mapper's invoke with a null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.flow.FlowMapper

class ResultContinuationAlt(
   val owner: FlowMapper<*, *>,
   continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
   var result: Any? = null
   var label: Int = 0
   override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      label = label or Int.MIN_VALUE
      return owner.invoke(null, this)
   }

}
