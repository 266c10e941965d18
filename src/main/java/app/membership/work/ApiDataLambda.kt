/*
 * Suspend callable over the user session: forceRefresh returns loaded member info data, otherwise
 * an account check keyed by the equipment code.
 */
package app.membership.work

import com.ellerix.membership.repository.PaymentRepository

class ApiDataLambda(
    private val repository: PaymentRepository,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(): Any? {
        val registerRepository = repository.membershipManager.userSession
        return if (forceRefresh) {
            registerRepository.loadMemberInfo().data
        } else {
            // The account value is supplied lazily by the repository's configuration.
            registerRepository.checkAccount(registerRepository.client.equipmentCodeProvider.invoke() as String)
        }
    }
}
