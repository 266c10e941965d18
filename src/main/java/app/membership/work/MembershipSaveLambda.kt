/*
 * Binds orderId and enabled up front; each invocation supplies userId, productId and forceRefresh
 * and forwards them to confirmPayment.
 */
package app.membership.work

import com.ellerix.membership.repository.PaymentRepository

class MembershipSaveLambda(
    private val repository: PaymentRepository,
    private val orderId: String,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(
        userId: String,
        productId: String,
        forceRefresh: Boolean
    ) {
        repository.confirmPayment(userId, orderId, forceRefresh, productId, enabled)
    }
}
