/*
 * Same deferred createOrder call as the fetch lambda, but without a forceRefresh parameter; the
 * refresh flag is always passed as true.
 */
package app.membership.work

import com.ellerix.membership.repository.PaymentRepository

class MembershipForceFetchLambda(
    private val repository: PaymentRepository,
    private val userId: String,
    private val productId: String?,
    private val orderId: String?,
    private val planCode: String,
    private val currency: String?,
    private val token: String?,
) {
    suspend operator fun invoke(): String {
        // Other arguments pass through in constructor order.
        return repository.createOrder(
            userId,
            productId,
            orderId,
            planCode,
            currency,
            token,
            true,
        )
    }
}
