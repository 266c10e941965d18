/*
 * Builds a Credential Manager option that requests a Google ID token credential. The constructor
 * packs the server client id and both flags into a Bundle through the companion's toBundle,
 * calling it twice so request data and candidate query data are separate bundles with the same
 * contents. The init block throws IllegalArgumentException when serverClientId is empty.
 */
package app.googleid

import androidx.credentials.GetCustomCredentialOption
import android.os.Bundle

class GoogleIdOption(
    val serverClientId: String,
    val filterByAuthorized: Boolean,
    val autoSelectEnabled: Boolean
) : GetCustomCredentialOption(
    "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
    toBundle(serverClientId, filterByAuthorized, autoSelectEnabled),
    toBundle(serverClientId, filterByAuthorized, autoSelectEnabled),
    true,
    autoSelectEnabled,
    typePriorityHint = 500
) {
    val hostedDomain: String? = null
    val linkedAccountId: String? = null
    val extraCredentials: List<String>? = null
    val ignoreStoredAccounts: Boolean = false

    init {
        require(serverClientId.isNotEmpty()) {
            "serverClientId should not be empty"
        }
    }

    companion object {
        /**
         * Each bundle key is this prefix plus a key name, the same prefix the credential type
         * string uses.
         */
        private const val PREFIX = "com.google.android.libraries.identity.googleid."

        /** The request bundle the Google ID provider reads (as the googleid library's GetGoogleIdOption builds it). */
        fun toBundle(serverClientId: String, filterByAuthorized: Boolean, autoSelectEnabled: Boolean) = Bundle().apply {
            putString(PREFIX + "BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
            putBoolean(PREFIX + "BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filterByAuthorized)
            putBoolean(PREFIX + "BUNDLE_KEY_AUTO_SELECT_ENABLED", autoSelectEnabled)
        }
    }
}
