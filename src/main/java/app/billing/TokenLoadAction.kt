/*
 * Supplies the stored user's token as a suspend function, returning an empty string when there is
 * no user or no token.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope

class TokenLoadAction(private val store: MembershipSessionStore) : suspend (CoroutineScope) -> String {
    override suspend operator fun invoke(scope: CoroutineScope): String =
        store.loadUser()?.token.orEmpty()
}
