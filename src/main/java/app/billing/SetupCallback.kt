/*
 * Receives billing setup results and converts BillingManager calls into simple outcomes.
 * onBillingResult emits either null or the exception on manager.errorEvents from a global
 * coroutine. It always clears started, which allows the next setup to begin. checkConnection and
 * queryPurchases turn manager calls into Boolean and Int codes.
 */
package app.billing

import app.account2.AccountManager
import app.voice2.CommonUtils
import com.android.billingclient.api.BillingResult
import app.util.CoroutineUtils
import errors.BillingServiceException
import errors.NetworkException
import com.google.android.gms.common.GoogleApiAvailability
import membership.Membership

class SetupCallback(internal val manager: BillingManager = Membership.module().paymentRepository.billingClient) {
    suspend fun checkConnection(): Boolean {
        val context = CommonUtils.appContext
        val playServices = GoogleApiAvailability.getInstance()
        val availability = playServices.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // 0 is ConnectionResult.SUCCESS; on any other status the manager is not contacted.
        if (availability == 0) {
            return manager.ensureConnected()
        } else {
            return false
        }
    }

    // 1: success, 3: BillingServiceException with response code 8, 4: NetworkException, 2: any other failure
    suspend fun queryPurchases(type: String?, isOrder: Boolean?): Int {
        try {
            // A null isOrder is treated as false and passed as isSubscription.
            val isOrdered = isOrder ?: false
            manager.consumeOrAcknowledge(type, isSubscription = isOrdered)
            return 1
        } catch (e: Exception) {
            // A BillingServiceException with any code other than 8, for example 7, falls through
            // to 2.
            if (e is BillingServiceException) {
                if (e.responseCode == 8) {
                    return 3
                }
            }
            if (e is NetworkException) {
                return 4
            }
            return 2
        }
    }

    fun onBillingResult(result: BillingResult) {
        try {
            manager.checkBillingResult(result)
            CoroutineUtils.launchGlobal {
                manager.errorEvents.emit(null)
            }
        } catch (e: Exception) {
            CoroutineUtils.launchGlobal {
                manager.errorEvents.emit(e)
            }
        } finally {
            // This runs on both the success and failure paths, so started is reset even when
            // checkBillingResult throws.
            manager.started.compareAndSet(true, false)
        }
    }

}
