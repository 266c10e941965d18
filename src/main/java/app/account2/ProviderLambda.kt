/*
 * Builds one of three objects, chosen by index, each time invoke runs. Index 0 gives the "public"
 * preference store, and 1 gives a new Mutex. Any other index gives a MembershipClient configured
 * from a ClientConfig with fixed callbacks. It then sets the client's session result handler.
 */
package app.account2

import membership.ClientConfig
import membership.GPrefixFunction
import membership.MembershipClient
import app.voice2.CommonUtils
import kotlinx.coroutines.sync.Mutex
import app.util.CoroutineUtils

class ProviderLambda(private val index: Int) : Function0<Any> {

    override fun invoke(): Any =
        when (index) {
            0 -> {
                val context = CommonUtils.appContext
                CoroutineUtils.preferenceStore(context, "public", 4)
            }
            1 -> Mutex()
            else -> {
                val application = CommonUtils.appContext
                val builder = ClientConfig(application)
                builder.pid = "YOUR_PRODUCT_ID"
                builder.resultCallback = UrlCompletionLambda
                builder.loginCallback = SwitchLambda.STRING_MAPPER
                // loginCallback was just assigned, so GPrefixFunction is used only when
                // SwitchLambda.STRING_MAPPER itself is null.
                val loginCallback =
                    builder.loginCallback ?: GPrefixFunction
                // resultCallback was set to UrlCompletionLambda above, so this exception is thrown
                // only if that value is null.
                val resultHandler =
                    builder.resultCallback
                        ?: throw IllegalStateException(
                            "MembershipClient Builder must be set iCartBrowser support iCart purchase"
                        )
                val client = MembershipClient(
                    application.applicationContext,
                    builder.pid,
                    "https://accountapi.example",
                    loginCallback,
                    resultHandler,
                    builder.closeCallback,
                    builder.publicKey
                )
                // The session result handler is attached after construction, so it is in place
                // before the client is returned to the caller.
                client.userSession.onResult = SwitchLambda.STATUS_HANDLER
                client
            }
        }
}
