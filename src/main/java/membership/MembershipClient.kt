/*
 * Wires a membership client: an HTTP client whose signing interceptor pulls the token and base URL
 * through ClientProvider, a remote service created eagerly, a login-state collector on the main
 * scope, and a response handler for session-ending codes. Property initializers and the init block
 * run top to bottom, so httpClient must stay declared ahead of lazyRemoteSource and the init block
 * that reads it.
 */
package membership

import app.membership.work.LoginState
import app.membership.work.RegisterRepository
import android.app.Activity
import android.content.Context
import api.MembershipRemoteDataSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.billing.MembershipSessionStore
import com.ellerix.membership.repository.PaymentRepository
import app.retrofit.ApiClientBuilder as RetrofitBuilder
import app.base.ActivityTracker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.net.sign.SignInterceptor

class MembershipClient(
    context: Context,
    appId: String,
    baseUrl: String,
    skuMapper: (String) -> Any?,
    onResult: ((String, CompletableDeferred<String>) -> Unit)?,
    onClose: () -> Unit,
    locale: String
) {
    val scope: CoroutineScope = MainScope()
    val debug = false
    val appId = appId
    val baseUrl = baseUrl
    val context = context
    /** The Google product id of a SKU id. */
    val skuConverter: (String) -> String = { skuMapper(it) as String }
    val onResult = onResult
    val onClose = onClose
    val locale: String = locale
    val localDataSource = MembershipSessionStore(context)
    val apiUrl = "https://orderapi.membership.example"
    /** The device id sent as the equipment code. */
    val equipmentCodeProvider = MembershipModule.Config(context).deviceIdProvider
    /** The registration key (ClientConfig.publicKey, handed in as the last argument). */
    val encryptKey: String = locale

    /**
     * Providers are passed rather than values, so the token and URL are produced when the
     * interceptor invokes them, not here.
     */
    val httpClient = RetrofitBuilder().let { builder ->
        builder.interceptors.add(
            SignInterceptor(
                ClientProvider(this, 1),
                ClientProvider(this, 2)
            )
        )
        builder.loggingEnabled = debug
        // The literal host is used here; the baseUrl argument reaches signing only through
        // provider kind 2.
        builder.baseUrl = "https://orderapi.membership.example"
        builder.build()
    }

    val lazyRemoteSource: Lazy<Any> = lazy(ClientProvider(this, 0))

    val userSession = RegisterRepository(this)

    val paymentRepository = PaymentRepository(this)

    val language: String

    init {
        // 立即创建远程数据源
        lazyRemoteSource.value as MembershipRemoteDataSource
        language = "EN"
        scope.launch {
            // distinctUntilChanged drops repeated states, and collectLatest cancels an unfinished
            // member load when a new state arrives; a null state stores null as the member.
            userSession.loginScope.distinctUntilChanged().collectLatest {
                if (it != null) {
                    userSession.loadMemberInfo()
                } else {
                    localDataSource.saveMember(it)
                }
            }
        }

        // Type 0 reacts to API codes 401, 402 and 405 on this client.
        val applicationInterceptor = ResponseHandler(this, 0)
        val listeners = httpClient.scratchList
        if (!listeners.contains(applicationInterceptor)) {
            listeners.add(applicationInterceptor)
        }
    }

    companion object {
        @JvmStatic
        fun getCurrentActivity(): Activity {
            // Returns the most recently created tracked activity; with none, error throws
            // IllegalStateException.
            val activites = ActivityTracker.createdActivities
            return activites.lastOrNull() as Activity?
                ?: error("不要在无Activity的时候使用MembershipClient.purchase功能")
        }
    }

    /** Opens an order page (the iCart browser, onResult); [sink] completes when the page closes. */
    fun openUrl(url: String, sink: CompletableDeferred<String>) {
        // With no onResult set, nothing happens and sink is not completed here.
        onResult?.invoke(url, sink)
    }

    fun clearSession() {
        // Runs on the main scope and returns before the refresh finishes.
        scope.launch {
            localDataSource.refreshSession()
        }
    }
}
