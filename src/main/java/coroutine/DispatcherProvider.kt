package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/** The coroutine scopes and dispatchers the background work runs on. */
object DispatcherProvider {
    /** A new scope on the IO dispatcher; one failed child does not cancel the others. */
    fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun cancel(scope: CoroutineScope) = scope.cancel()

    suspend fun <T> withIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}
