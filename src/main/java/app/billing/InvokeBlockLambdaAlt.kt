/*
 * Adapts a no-argument suspend block to a call taking an ignored attempt.
 */
package app.billing

class InvokeBlockLambdaAlt(private val block: suspend () -> Any?) {
    suspend operator fun invoke(attempt: Int) = block()
}
