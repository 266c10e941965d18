/*
 * A two-argument suspend lambda that reports the ContinuationInterceptor of its starting scope
 * through sink, then waits for job to finish. create copies sink and job into a new instance and
 * keeps the scope argument, and invoke runs that copy. state records progress: 0 before the body
 * runs, 1 once the join has been issued.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import jobs.CompletionCallback
import jobs.DeferredJob
import jobs.JobImpl
import jobs.ScopeHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the standard library, hence the file-level suppression.
class InterceptorLookupCoroutine(
    @JvmField val sink: CompletionCallback,
    @JvmField val job: DeferredJob,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create and read as a ScopeHandle in state 0.
     */
    @JvmField var scope: Any? = null

    @JvmField var state: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = InterceptorLookupCoroutine(sink, job, completion as Continuation<Any?>)
        lambda.scope = value

        return lambda

    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScopeHandle?, p2 as Continuation<*>) as InterceptorLookupCoroutine).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                result.getOrThrow()
                val currentScope = this.scope as ScopeHandle
                // The !! throws before sink is resumed if the scope's context holds no
                // interceptor.
                val interceptor = currentScope.context()[ContinuationInterceptor]!!
                (this.sink as Continuation<Any?>).resumeWith(Result.success(interceptor))

                // state moves to 1 before joining, so a resume after suspension finishes the body
                // and does not report the interceptor again.
                this.state = 1
                if ((this.job as JobImpl).join(this) === suspended)
                    return suspended
            }
            // A failed join result is rethrown here; otherwise the body ends with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
