/*
 * Suspends on awaitFirst over AccountManager.membershipModule.n.f and returns whatever that call
 * yields.
 */
package app.account2

import app.util.awaitFirst
import kotlinx.coroutines.CoroutineScope

internal class EndpointFallbackLambda {
    suspend fun invoke(scope: CoroutineScope) =
        AccountManager.membershipModule.n.f.awaitFirst()
}
