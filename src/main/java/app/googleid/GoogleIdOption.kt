package app.googleid

import androidx.credentials.GetCustomCredentialOption
import com.facebook.login.r_2

class GoogleIdOption(
    val serverClientId: String,
    val filterByAuthorized: Boolean,
    val autoSelectEnabled: Boolean
) : GetCustomCredentialOption(
    "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
    r_2.e(serverClientId, filterByAuthorized, autoSelectEnabled),
    r_2.e(serverClientId, filterByAuthorized, autoSelectEnabled),
    true,
    autoSelectEnabled,
    typePriorityHint = 500
) {
    /**
     * These fixed defaults are not passed into the request bundles.
     */
    val hostedDomain: String? = null
    val linkedAccountId: String? = null
    val extraCredentials: List<String>? = null
    val ignoreStoredAccounts: Boolean = false

    /**
     * This runs after the superclass constructor, so the request bundles are already built before
     * an empty id is rejected.
     */
    init {
        require(serverClientId.isNotEmpty()) {
            "serverClientId should not be empty"
        }
    }
}
