/*
 * Wraps the account API and the membership session store so that callers can send codes, log in,
 * register and load member data through one object. Each network call carries the client's app id
 * and language. Successful login, registration and member responses are written to the store, and
 * the tourists entry is reset to null whenever a user is saved. Tourist lookups first read the
 * tourists preference flow and reach the verifier only when that flow holds a value. Lists
 * returned by either list call are pushed into a shared state flow that starts as null.
 */
package app.membership.work

import app.billing.MembershipSessionStore
import com.ellerix.membership.api.bean.CreateAntiSpamTokenBean
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean
import com.mfccgroup.android.httpclient.adapter.API
import app.crypto.RegisterCipher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import membership.MembershipClient
import network.AccountApi
import app.flow.MappedFlow as StoreValueFlow

class RegisterRepository(
    val client: MembershipClient,
) {
    var onResult: ((Any?) -> Any?)? = null

    /**
     * The cast runs at construction, so the lazy remote source is resolved here, and a source that
     * is not an AccountApi throws ClassCastException while the repository is being built.
     */
    val api: AccountApi = client.lazyRemoteSource.value as AccountApi
    val deviceId: String = client.appId
    val userStore: MembershipSessionStore = client.localDataSource
    val loginScope = StoreValueFlow(userStore.userPreferences.data(), 3)
    val dataScope = StoreValueFlow(userStore.memberPreferences.data(), 1)
    val retryScope = StoreValueFlow(userStore.touristsPreferences.data(), 2)
    /**
     * Holds the last non-null list fetched; a null result leaves the previous value in place.
     */
    val resultFlow = MutableStateFlow<List<Any>?>(null)
    /**
     * Receives this repository, so the verifier works against the same api and store.
     */
    val verifier = TouristsRepository(this)

    /**
     * The session is cleared only after a successful send; the response is returned either way.
     */
    suspend fun requestEmailCode(email: String) = api.sendEmailCode(
        lang = client.language,
        email = email,
        appId = deviceId,
    ).also { response -> if (response.isSuccess) client.clearSession() }

    /**
     * Reads only the first emission of the tourists flow; when that is null the verifier is not
     * called and null is returned.
     */
    suspend fun checkAccount(email: String): Any? {
        val cachedUser = retryScope.first()
        return if (cachedUser == null) {
            null
        } else {
            val restored = verifier.getTouristsInfo(email)
            restored
        }
    }

    suspend fun fetchAndStoreList(email: String, type: Int): List<Any>? {
        val cachedUser = retryScope.first()
        if (cachedUser == null) {
            return null
        }
        val values = verifier.getTouristsPermissions(email, type)
        // Null values are returned without touching resultFlow.
        if (values != null) {
            resultFlow.emit(values)
        }
        return values
    }

    suspend fun fetchListByType(type: Int): API<*> {
        val response = api.fetchList(
            deviceId = deviceId,
            type = type,
            lang = client.language,
        )
        // Unchecked cast, so a payload that is not a list throws here instead of the response
        // being returned.
        val values = response.dataOrNull as List<Any>?
        if (values != null) {
            resultFlow.emit(values)
        }
        return response
    }

    suspend fun login(
        email: String,
        password: String,
        equipmentCode: String = client.equipmentCodeProvider(),
    ): API<UserBean> {
        // The same equipment code is sent as both the equipment code and the software code, and
        // the login type is fixed at 4.
        val response = api.loginWithPassword(
            email = email,
            password = password,
            equipmentCode = equipmentCode,
            softwareCode = equipmentCode,
            appId = deviceId,
            lang = client.language,
            platform = "phone-app",
            loginType = 4,
        )
        // On success the user is stored and the tourists entry cleared, so stored state moves from
        // tourist to logged-in user.
        if (response.isSuccess) {
            val login = response.dataOrNull
            userStore.saveUser(login)
            userStore.saveTourists(null)
        }
        return response
    }

    suspend fun loadMemberInfo(): API<MemberBean?> {
        val response = api.fetchMember(
            id = deviceId,
            account = null as String?,
            platform = "phone-app",
        )
        // A success with null data still overwrites the stored member with null.
        if (response.isSuccess) {
            val memberInfo = response.dataOrNull
            userStore.saveMember(memberInfo)
        }
        return response
    }

    /**
     * Passing UPDATE_NOTICE_EMAIL throws IllegalStateException before any request is made; the
     * fixed message does not name the type.
     */
    suspend fun sendNoticeCode(
        email: String,
        type: NoticeType,
        equipmentCode: String = client.equipmentCodeProvider(),
    ): API<*> {
        // UPDATE_NOTICE_EMAIL is rejected here.
        check(type != NoticeType.UPDATE_NOTICE_EMAIL) { "Required value was null." }
        return api.sendNoticeCode(
            account = email,
            phone = null,
            type = type.code,
            appId = deviceId,
            equipmentCode = equipmentCode,
            lang = client.language,
            platform = "phone-app",
        )
    }

    /**
     * Runs in three steps: obtain an anti-spam token, build a JSON payload that carries it, then
     * send the payload encrypted with the client's key.
     */
    suspend fun registerEncrypted(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        sourceSite: String,
        equipmentCode: String,
    ): API<UserBean?> {
        val encryptKey = client.encryptKey
        val antiSpamResponse = api.createAntiSpamToken(
            id = deviceId,
            account = null as String?,
        )
        val antiToken = (antiSpamResponse.data as CreateAntiSpamTokenBean?)?.token
        // A failed call or a blank token returns the anti-spam code and message with null data,
        // and nothing is stored.
        if (!antiSpamResponse.isSuccess || antiToken.isNullOrBlank()) {
            return API(
                antiSpamResponse.code,
                null,
                antiSpamResponse.msg,
            )
        }
        // Short pause before submitting the registration.
        delay(1200L)
        // The field names are the wire keys; information_sources carries the app id and
        // from_language repeats lang.
        val payload = com.alibaba.fastjson.JSONObject().apply {
            put("email", email)
            put("password", password)
            put("equipment_code", equipmentCode)
            put("software_code", equipmentCode)
            put("first_name", firstName)
            put("last_name", lastName)
            put("information_sources", deviceId)
            put("lang", client.language)
            put("source_site", sourceSite)
            put("platform", "phone-app")
            put("from_language", client.language)
            put("operating_system", "android")
            put("anti-token", antiToken)
        }.toJSONString()

        return try {
            // The encrypted result supplies data, key and iv, which are sent as data, dataKey and
            // dataSign.
            val encrypted = RegisterCipher.encrypt(payload, encryptKey)
            val response = api.registerAccount(
                data = encrypted.encryptedData,
                dataKey = encrypted.encryptedKey,
                dataSign = encrypted.iv,
            )
            if (response.isSuccess) {
                val user = response.dataOrNull
                userStore.saveUser(user)
                userStore.saveTourists(null)
            }
            response
        } catch (error: Exception) {
            android.util.Log.e("RegisterEncrypted", "register-encrypted failed: ${error.message}", error)
            API(
                -10001,
                null,
                error.message ?: "register-encrypted encrypt failed",
            )
        }
    }

    /**
     * Refreshes the session before saving, then clears the tourists entry as login does; a null
     * user is saved as given.
     */
    suspend fun loadOrCreateTouristsUser(user: UserBean?) {
        userStore.refreshSession()
        userStore.saveUser(user)
        userStore.saveTourists(null)
    }
}
