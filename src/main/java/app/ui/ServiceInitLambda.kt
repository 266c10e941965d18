/*
 * Runs ServiceInitWorkLambda on the IO dispatcher and suspends the caller until that work
 * completes.
 */
package app.ui

import app.service.ServiceInitWorkLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ServiceInitLambda {

    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            ServiceInitWorkLambda()(this)
        }
    }
}
