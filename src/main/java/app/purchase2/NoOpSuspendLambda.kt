/*
 * Its invoke body is empty: it returns at once and never uses the given scope.
 */
package app.purchase2

import kotlinx.coroutines.CoroutineScope

/**
 * 不响应事件的 Lambda
 */
class NoOpSuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
