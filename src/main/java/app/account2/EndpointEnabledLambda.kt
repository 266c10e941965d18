/*
 * Suspends on awaitFirst over AccountManager.membershipModule.n.e and returns whatever that call
 * yields.
 */
package app.account2

import app.util.awaitFirst
import kotlinx.coroutines.CoroutineScope

internal class EndpointEnabledLambda {
    suspend fun invoke(scope: CoroutineScope) =
        AccountManager.membershipModule.n.e.awaitFirst()
}
