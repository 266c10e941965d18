package membership

import app.account2.ProviderLambda
import com.google.android.gms.common.GoogleApiAvailability

/** The app's one membership client (the one account2.ProviderLambda builds) and whether Google billing can run. */
object Membership {
    private val client by lazy { ProviderLambda(2)() as MembershipClient }

    fun module(): MembershipClient = client

    fun isBillingSupported(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(client.context) == 0
}
