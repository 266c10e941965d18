/*
 * Binds the billing client to the Play Store billing service on a launched coroutine, then
 * suspends the caller until SetupCallback posts the outcome to manager.errorEvents. Each path that
 * does not bind passes a result to callback.onBillingResult. That method emits null or the checked
 * exception and clears manager.started. The caller then rethrows any received error, or fails with
 * TimeoutCancellationException after 10 seconds.
 */
package app.billing

import android.content.ComponentName
import android.content.Intent
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.y_2
import com.google.android.gms.internal.play_billing.q_2
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// Starts the billing setup once and waits up to 10 seconds for its outcome.
class ConnectWithTimeoutLambda(private val manager: BillingManager) {
    operator suspend public fun invoke(scope: CoroutineScope) {
        // Only the caller that flips started from false to true launches a setup. A concurrent
        // caller skips the launch but still waits on errorEvents below.
        // SetupCallback.onBillingResult resets the flag in its finally block.
        if (manager.started.compareAndSet(false, true)) {
            scope.launch(block = connect@{
                val currentManager = manager
                val client = currentManager.getBillingClient()
                val callback = SetupCallback(manager)
                // When client.a() is true, no bind happens and a0_2.i goes straight to the
                // callback.
                if (client.a()) {
                    q_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
                    client.i(y_2.c(6))
                    callback.onBillingResult(a0_2.i)
                } else {
                    // This code is passed to y_2.a at the failure report further down. It becomes
                    // 39 when bindService refuses, 40 for a wrong package or no service name, and
                    // 41 when no service matches. If the first match has a null serviceInfo, the
                    // code stays 1.
                    var enumValue = 1
                    if (client.a == 1) {
                        q_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
                        val connectingResult = a0_2.d
                        client.h(y_2.a(37, 6, connectingResult))
                        callback.onBillingResult(connectingResult)
                    } else {
                        if (client.a == 3) {
                            q_2.e("BillingClient", "Client was already closed and can\'t be reused. Please create another instance.")
                            val closedResult = a0_2.j
                            client.h(y_2.a(38, 6, closedResult))
                            callback.onBillingResult(closedResult)
                        } else {
                            // State 1 is set before binding, so a second attempt while this one
                            // runs takes the "already connecting" branch above.
                            client.a = 1
                            q_2.d("BillingClient", "Starting in-app billing setup.")
                            // The callback is handed into the connection object that is bound
                            // below, so a successful bind reports no result here.
                            client.h = x_2(client, callback)
                            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                            intent.setPackage("com.android.vending")
                            // Only the first resolved service is considered.
                            val resolveInfos = client.e.getPackageManager().queryIntentServices(intent, 0 /* flags */)
                            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                                val serviceInfo = resolveInfos.get(0).serviceInfo
                                if (serviceInfo != null) {
                                    val packageName = serviceInfo.packageName
                                    val serviceName = serviceInfo.name
                                    if ("com.android.vending" == packageName && serviceName != null) {
                                        val ifService = ComponentName(packageName, serviceName)
                                        val serviceIntent = Intent(intent)
                                        serviceIntent.setComponent(ifService)
                                        serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the
                                        // coroutine returns, and client.a stays 1 until the
                                        // connection reports.
                                        if (client.e.bindService(serviceIntent, client.h, 1)) {
                                            q_2.d("BillingClient", "Service was bonded successfully.")
                                            return@connect
                                        }
                                        else {
                                            q_2.e("BillingClient", "Connection to Billing service is blocked.")
                                            enumValue = 39
                                        }
                                    }
                                    else {
                                        q_2.e("BillingClient", "The device doesn\'t have valid Play Store.")
                                        enumValue = 40
                                    }
                                }
                            }
                            else {
                                enumValue = 41
                            }
                            // Every failed bind step reaches this point. The state returns to 0 so
                            // the client can try again, and the unavailable result reaches the
                            // callback.
                            client.a = 0
                            q_2.d("BillingClient", "Billing service unavailable on device.")
                            val unavailableResult = a0_2.c
                            client.h(y_2.a(enumValue, 6, unavailableResult))
                            callback.onBillingResult(unavailableResult)
                        }
                    }
                }
            })
        }

        // A null from errorEvents means setup succeeded. The 10-second limit also covers callers
        // that launched nothing.
        withTimeout(10_000L) {
            val error = CoroutineUtils.receiveError(manager.errorEvents)
            if (error != null) {
                error.toString()
                throw error
            }
        }
    }
}
