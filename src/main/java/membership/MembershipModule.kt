/*
 * Holds one module, built lazily from the application context, whose user repository calls
 * AccountApi through the membership host's Retrofit and writes each successful result into
 * MembershipSessionStore. The user and member flows read back from that store, so a login, a
 * registration or a member fetch that succeeds shows up in them. getMemberInfo takes the email
 * from the stored user, so it relies on a login or registration having saved one first.
 */
package membership

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import api.AdapterFactory
import api.ClientSetup
import app.billing.MembershipSessionStore
import app.converters.RawResponseConverterFactory
import app.retrofit.ApiClientBuilder
import app.voice2.CommonUtils
import com.alibaba.fastjson.JSON
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean
import com.mfccgroup.android.httpclient.adapter.API
import app.flow.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import network.AccountApi

/**
 * The membership account module AccountManager reaches: the Retrofit hub of the membership host
 * ([apiHub]) and the user repository, which hands on to [AccountApi] and keeps the signed-in
 * user and member in [MembershipSessionStore].
 */
class MembershipModule private constructor(context: Context) {

    /** The membership host's Retrofit and its cache of created services, by interface class. */
    class ApiHub(val retrofit: retrofit2.Retrofit, val apiCache: MutableMap<Any, Any>)

    /**
     * Supplies an empty string when the system returns no ANDROID_ID.
     */
    class Config(context: Context) {
        /** The device id sent with logins and registrations (ANDROID_ID). */
        @SuppressLint("HardwareIds")
        val deviceIdProvider: () -> String = {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }
    }

    val store = MembershipSessionStore(context)

    /**
     * Nothing is built until the first service call, so Membership.module() is only reached once a
     * request is made.
     */
    val apiHub: ApiHub by lazy {
        val builder = ApiClientBuilder()
        builder.baseUrl = BASE_URL
        builder.configurer = ClientSetup.CLIENT_SETUP
        // The account host's session token and sign, as the app's membership client adds them.
        val membership = Membership.module()
        // The two ClientProvider kinds give the sign interceptor its two values from the
        // membership client.
        builder.interceptors.add(app.net.sign.SignInterceptor(ClientProvider(membership, 1), ClientProvider(membership, 2)))
        // Retrofit tries call adapter and converter factories in the order they are added, so kind
        // 0 comes before 1, and 1 before 2.
        builder.callAdapterFactories.add(AdapterFactory(0))
        builder.callAdapterFactories.add(AdapterFactory(1))
        builder.converterFactories.add(RawResponseConverterFactory(1))
        builder.converterFactories.add(RawResponseConverterFactory(2))
        val client = builder.build()
        ApiHub(client.retrofit, client.services)
    }

    /**
     * Built when the module is created, so the repository's flows point at this module's store
     * from the start.
     */
    val userRepository = UserRepository(this, Config(context))

    suspend fun logout() = store.refreshSession()

    class UserRepository(private val module: MembershipModule, val config: Config) {
        @Suppress("UNCHECKED_CAST")
        val userFlow: Flow<UserBean?> = MappedFlow(module.store.userPreferences.data(), 3) as Flow<UserBean?>

        @Suppress("UNCHECKED_CAST")
        val memberFlow: Flow<MemberBean?> = MappedFlow(module.store.memberPreferences.data(), 1) as Flow<MemberBean?>

        // Each service is created on first use and then served from the hub's cache, keyed by its
        // interface class.
        private val api: AccountApi
            get() {
                val hub = module.apiHub
                return hub.apiCache.getOrPut(AccountApi::class.java) { hub.retrofit.create(AccountApi::class.java) } as AccountApi
            }

        suspend fun saveUser(userBean: UserBean?) = module.store.saveUser(userBean)

        // The user is saved only when the code is 200 and data is not null; failed results are
        // returned unsaved.
        suspend fun login(email: String, password: String): API<UserBean> {
            val result = api.loginWithPassword(email, password, config.deviceIdProvider(), null, APP_ID, LANG, PLATFORM, 1)
            result.dataOrNull?.let { saveUser(it) }
            return result
        }

        suspend fun register(
            email: String,
            password: String,
            username: String,
            software: String,
            channel: String,
            deviceId: String
        ): API<UserBean> {
            // The form has no last name, so last_name is sent as an empty string.
            val form = mapOf(
                "email" to email, "password" to password, "first_name" to username, "last_name" to "",
                "software_code" to software, "channel" to channel, "equipment_code" to deviceId, "app_id" to APP_ID
            )
            val result = api.registerAccount(JSON.toJSONString(form), "", "")
            result.dataOrNull?.let { saveUser(it) }
            @Suppress("UNCHECKED_CAST")
            return result as API<UserBean>
        }

        // The email is null when no user is stored. On success the member is saved even if data is
        // null.
        suspend fun getMemberInfo(): API<MemberBean?> {
            val email = userFlow.first()?.email
            val result = api.fetchMember(config.deviceIdProvider(), email, PLATFORM)
            if (result.isSuccess) module.store.saveMember(result.data)
            return result
        }
    }

    companion object {
        const val BASE_URL = "https://accountapi.example/"
        const val APP_ID = "YOUR_PRODUCT_ID"
        const val LANG = "EN"
        const val PLATFORM = "android"

        /**
         * The only instance, as the constructor is private; every caller of getInstance shares it
         * and its store.
         */
        private val shared by lazy { MembershipModule(CommonUtils.appContext) }

        @JvmStatic
        fun getInstance(): MembershipModule = shared
    }
}
