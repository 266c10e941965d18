/*
 * Captures all createOrder arguments at construction so the order request later runs as a
 * no-argument suspend call returning the repository's String result.
 */
package app.membership.work

import com.ellerix.membership.repository.PaymentRepository

class MembershipFetchLambda(
    private val repository: PaymentRepository,
    private val userId: String,
    private val productId: String?,
    private val orderId: String?,
    private val planCode: String,
    private val currency: String?,
    private val token: String?,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(): String {
        // Unlike the force variant, forceRefresh here is caller-chosen.
        return repository.createOrder(
            userId,
            productId,
            orderId,
            planCode,
            currency,
            token,
            forceRefresh
        )
    }
}
