/*
 * Performs the sign-in call for one user id and returns a pair whose second value is always null.
 * It gets the VoiceApi service from the ServiceLocator registry, creating it on first use, and
 * calls signInVbAdd. On success it logs an event, emits a coin animation path to the model's
 * events and launches CoinRewardAction on the given scope. The first value is true on success and
 * on every 400 reply except a missing user, where it is the negation of syncAiPermission(); other
 * failures give false.
 */
package app.account

import app.account2.AccountManager
import api.ServiceLocator
import api.VoiceApi
import app.voice2.CommonUtils
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.user.R
import app.util.CoroutineUtils
import coroutines.TaskScope
import api.ServiceLocator.putService

class SignInAction(
    private val userId: Int,
    private val model: AccountViewModel,
    private val scope: TaskScope,

    ) : suspend () -> Pair<Boolean, Nothing?> {
    override suspend fun invoke(): Pair<Boolean, Nothing?> {
        val registry = ServiceLocator.getClient()
        val containsKey = registry.services.containsKey(VoiceApi::class.java)
        val services = registry.services
        // creates and caches the API service on first use
        if (!containsKey) {
            ServiceLocator.putService(
                registry.retrofit, VoiceApi::class.java,
                "null cannot be cast to non-null type kotlin.Any", services, VoiceApi::class.java
            )
        }
        val api = services[VoiceApi::class.java] as VoiceApi
        val response1 = api.signInVbAdd(userId)
        if (response1.isSuccess) {
            b_2.o("My_Page_Sign_Success")
            (model.events.target as kotlinx.coroutines.flow.MutableSharedFlow<Any?>)
                .emit("lottie/get_coin.json")

            // CoinRewardAction receives userId as its coinAmount argument, together with the
            // sign-in response.
            CoroutineUtils.launch(
                scope, null, 0,
                CoinRewardAction(userId, response1, model), 3
            )

            return Pair(true, null)
        } else {
            // A 400 reply is sorted by its message: an unknown user defers to syncAiPermission,
            // "signed in today" shows a notice, and any other 400 returns true silently.
            if (response1.status == 400) {
                if (response1.message.equals("The user does not exist.")) {
                    return Pair(!AccountManager.syncAiPermission(), null)
                } else if (response1.message.equals("You've signed in today.")) {

                    val key: String = CommonUtils.appContext
                        .getString(
                            R.string.already_check_in
                        )
                    model.showMessage(key)
                }

                return Pair(!false, null)
            } else {
                // Every non-400 failure shows the network error and yields false.
                val key: String = CommonUtils.appContext.getString(
                    com.melvaria.common.R.string.error_network
                )
                model.showMessage(key)

                return Pair(!true, null)
            }
        }
    }
}
