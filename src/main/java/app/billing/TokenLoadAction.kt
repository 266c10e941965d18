package app.billing

import app.coroutines.CoroutineScope

class TokenLoadAction(private val store: MembershipSessionStore) {
    /**
     * Yields an empty string when no user is stored or its token is null.
     */
    suspend operator fun invoke(scope: CoroutineScope): String =
        store.loadUser()?.token.orEmpty()
}
