/*
 * Records an event, resumes the purchase with the given flag and then flushes the event buffer, in
 * that order.
 */
package app.ui

class ToggleStateJob(private val owner: HomeViewModel, private val enabled: Boolean) {
    suspend fun invoke() {
        owner.trackEvent(null)
        owner.purchaseManager.resumePurchase(enabled)
        owner.eventBuffer.flush()
    }
}
