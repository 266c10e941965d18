/*
 * Delegates to the repository's purchase query with both arguments null and returns its result
 * untyped.
 */
package app.billing2

import app.billing.SetupCallback

/** Re-enters [SetupCallback.queryPurchases] with null arguments. */
class QueryContinuation(
    private val repository: SetupCallback,
) {
    suspend operator fun invoke(): Any {
        return repository.queryPurchases(null, null)
    }
}
