/*
 * Runs a Callable inside a two-argument coroutine body and passes its outcome to a completion
 * callback. invoke uses create to build a fresh copy bound to the caller's continuation, then runs
 * that copy's invokeSuspend once. The body never suspends and reports either the call's value or
 * its thrown exception through resultSink.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import java.util.concurrent.Callable
import jobs.CompletionCallback
import jobs.ScopeHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the standard library, hence the file-level suppression.
class CallableResumeLambda(
    @JvmField val callable: Callable<*>,
    @JvmField val resultSink: CompletionCallback,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is dropped here; only the callable, the sink and the new completion
        // carry over.
        return CallableResumeLambda(
            callable,
            resultSink,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScopeHandle?, p2 as Continuation<*>) as CallableResumeLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // resultSink must also implement Continuation, or this cast throws before the callable
        // runs.
        val completion = resultSink as Continuation<Any?>
        result.getOrThrow()
        try {
            // An exception thrown by call() is caught below and delivered as a failure instead of
            // escaping invokeSuspend.
            completion.resumeWith(Result.success(callable.call()))
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
        }

        return Unit
    }
}
