/*
 * AccountManager keeps the signed-in account state and runs login, registration, binding, invite
 * codes and logout against the membership and TM services. It publishes state through two hot
 * StateFlows: userInfoState pairs the membership repository's user and member, and accountState
 * combines the stored account row with userBeanFlow. Each login path ends in onLoginSuccess, which
 * stores the account row and calls syncUserState. That sync reports the member, fetches base info,
 * writes it to the user-info table and emits to userBeanFlow, which feeds accountState. Retrofit
 * services are created on first use and kept in the hub's map, keyed by interface class.
 */
package app.account2

import android.content.SharedPreferences
import android.os.SystemClock
import cache.SessionCache
import com.ellerix.membership.api.bean.UserBean
import com.mfccgroup.android.httpclient.adapter.API
import com.melvaria.common.reposity.bean.AuthParamBean
import com.melvaria.common.reposity.bean.NewAccount
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.MembershipApi
import api.LogOffApi
import api.ServiceLocator
import com.melvaria.common.reposity.net.TMApi
import com.melvaria.common.reposity.net.bean.AuthProvider
import com.melvaria.common.reposity.net.bean.PermissionTypeEnum
import com.melvaria.common.reposity.net.bean.UserBaseInfoBean
import com.melvaria.common.reposity.net.bean.UserBean as NetUserBean
import app.utils.NetUtils as CommonUtils
import appconfig.DebugFlags
import coroutine.DispatcherProvider
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import membership.MembershipModule
import network.AccountApi
import app.membership.work.NoticeType
import voice.DefaultUserProvider
import app.util.CoroutineUtils

object AccountManager {
    @Volatile
    var lastLoginElapsedTime: Long = 0L
    var reportFlag = 0

    /**
     * Holds the invite code that generateInviteCode returns without a request; logout and
     * clearLocalData reset it to "" so the next call asks the server again.
     */
    val accountPrefs = InvitePrefs()
    val cache = ConcurrentHashMap<Any, Any>()

    /**
     * Only its observeAccount feed is used here, by buildAccountState; writes and deletes go
     * through MelvaRiaDB.accountDao() directly.
     */
    private val accountSource = MelvaRiaDB.accountDao()

    /**
     * Properties initialise in declaration order, and userInfoState below already calls
     * getMembershipModule, so this lazy must stay declared above it.
     */
    val membershipModuleLazy = lazy { MembershipModule.getInstance() }
    val membershipApiLazy = lazy { getMembershipApi() }

    /**
     * Has no replay or buffer: registerAndLogin emits Unit here after a registration, and the emit
     * is dropped when nothing collects.
     */
    val eventChannel = MutableSharedFlow<Any?>()
    /**
     * Reset to 0 on every successful login in onLoginSuccess.
     */
    val counterFlow = MutableStateFlow(0)
    val userFlow = MutableStateFlow<Any?>(null)
    val userState = userFlow.asStateFlow()

    /**
     * first.token is the token every request path checks through getUserToken; building this reads
     * the membership module at object initialisation.
     */
    val userInfoState = buildUserInfoState()
    /**
     * Written only by syncUserState; it must be declared before accountState because
     * buildAccountState reads it during initialisation.
     */
    val userBeanFlow = MutableStateFlow<NetUserBean?>(null)
    /**
     * Null until the stored account feed first emits; hasAccount and getNewAccount read its
     * current value.
     */
    val accountState = buildAccountState()

    fun getMembershipModule(): MembershipModule = membershipModuleLazy.value

    // The names callers written for another version of this object use, handing on to the above.
    val instance: AccountManager get() = this
    val currentAccount: StateFlow<NewAccount?> get() = accountState
    fun currentAccount(): NewAccount? = getNewAccount()
    @get:JvmName("newAccountValue") val newAccount: NewAccount? get() = getNewAccount()
    val accountFlow: StateFlow<NewAccount?> get() = accountState
    fun userToken(): String? = getUserToken()
    fun checkLoginState(): Boolean = hasAccount()
    val invitePrefs: InvitePrefs get() = accountPrefs
    @get:JvmName("membershipModuleValue") val membershipModule: MembershipModule get() = getMembershipModule()
    fun isLoggedIn(): Boolean = hasAccount()
    @get:JvmName("lastAccountValue") val lastAccount: Pair<String, String?>? get() = getLastAccount()

    /**
     * Shared by loginByParam, bindAccount, checkProviderBinding and generateInviteCode, so all
     * four reuse one MembershipApi instance.
     */
    fun getMembershipApi(): MembershipApi {
        val apiHub = getMembershipModule().apiHub
        val apiCache = apiHub.apiCache
        // Services are created on first use and cached per interface class.
        if (!apiHub.apiCache.containsKey(MembershipApi::class.java)) {
            apiCache[MembershipApi::class.java] = apiHub.retrofit.create(MembershipApi::class.java) as Any
        }
        return apiCache[MembershipApi::class.java] as MembershipApi
    }

    /**
     * Follows accountState, not the token, so right after a login it can stay false until the
     * stored row and the synced user have flowed through the combine.
     */
    fun hasAccount(): Boolean = getNewAccount() != null
    fun getNewAccount(): NewAccount? = accountState.value

    /**
     * Null when the membership repository holds no user; syncUserState treats that as a failed
     * login.
     */
    fun getUserToken(): String? = userInfoState.value.first?.token

    /**
     * DefaultUserProvider.getEmail() is also the address loginVisitor signs in with, so this
     * compares the current user against that visitor account.
     */
    fun isCurrentEmail(): Boolean =
        userInfoState.value.first?.email == DefaultUserProvider.getEmail()

    /**
     * Writes both keys on every call; logout passes null so that both stored values become null.
     */
    fun saveLastAccount(credential: Pair<String, String?>?) {
        val settings = Analytics.getPrefs().edit()
        settings.putString("Last_User_Account", credential?.first)
        settings.putString("Last_User_Pwd", credential?.second)
        (settings.editor as SharedPreferences.Editor).apply()
    }

    fun getLastAccount(): Pair<String, String?>? {
        // Without a stored email the pair is null, even if a password is stored; with one, the
        // password may still be null.
        val email = Analytics.getPrefs().getString("Last_User_Account", null) ?: return null
        val password = Analytics.getPrefs().getString("Last_User_Pwd", null)
        return email to password
    }

    /**
     * Result codes: 6 when no data comes back from the retried call or the token is empty, 51 when
     * the server asks to bind an account, and 0 with the saved user on success.
     */
    suspend fun loginByParam(authParam: AuthParamBean): Pair<Int, UserBean?> {
        val result = CoroutineUtils.withRetry(3) { getMembershipApi().authLogin(authParam).data } ?: return 6 to null
        if (result.needBindAccount) {
            return 51 to null
        }
        val token = result.token
        if (token.isNullOrEmpty()) {
            return 6 to null
        }
        // A blank email from the server falls back to the account string the caller logged in
        // with.
        val email = result.email?.takeIf { it.isNotEmpty() } ?: authParam.accountStr
        val userBean = result.toUserBean()
        // The user built and saved here is what gets returned, while onLoginSuccess gets the bean
        // converted straight from the login response.
        val savedUser = fetchAndBuildUser(email, token, result.member_id, result.sources_brand_id)
        onLoginSuccess(userBean)
        return 0 to savedUser
    }

    /**
     * An empty or missing token returns false with no request; otherwise the answer depends on a
     * full sync with VIP data.
     */
    suspend fun isTokenLoginValid(): Boolean {
        val token = getUserToken()
        if (token.isNullOrEmpty()) {
            return false
        }
        return syncUserState(true) == LoginState.SUCCESS
    }

    suspend fun isLoginSuccess(): Boolean {
        return syncUserState(true) == LoginState.SUCCESS
    }

    /**
     * Syncs without VIP data only when a membership user exists and ignores the sync result; the
     * returned value may still be the one from before the sync, since accountState updates in its
     * own scope.
     */
    suspend fun refreshUserInfo(): NewAccount? {
        if (userInfoState.value.first != null) {
            syncUserState(false)
        }
        return accountState.value
    }

    /**
     * A failed sync throws LoginInvalidException rather than returning null, so callers must catch
     * it.
     */
    suspend fun fetchNewAccount(): NewAccount? {
        val state = syncUserState(true)
        if (state == LoginState.FAILURE) {
            throw LoginInvalidException("Login is invalid!")
        }
        if (state != LoginState.SUCCESS) {
            return null
        }
        return accountState.value
    }

    /**
     * Returns 0 on success; when the server code is not 200 or no token comes back, the code comes
     * from CoroutineUtils.errorCode. The email prefers the response's email, then notice_email,
     * then the argument.
     */
    suspend fun bindAccount(email: String, password: String?, token: String?): Int {
        val result = getMembershipApi().bindAccount(email, password, token, "YOUR_PRODUCT_ID")
        val token = result.data?.token
        val userId = result.data?.member_id
        val brandId = result.data?.sources_brand_id
        val userEmail = result.data?.email ?: result.data?.notice_email ?: email
        var errorCode = 0
        var userBean: UserBean? = null
        if (result.code != 200 || token.isNullOrEmpty()) {
            errorCode = CoroutineUtils.errorCode(result)
        } else {
            userBean = fetchAndBuildUser(userEmail, token, userId, brandId)
        }
        if (errorCode == 0) {
            onLoginSuccess(userBean)
        }
        return errorCode
    }

    /**
     * Code 406 gives true with whether the provider is bound, 410 gives false to false, and any
     * other code gives null.
     */
    suspend fun checkProviderBinding(
        email: String,
        authProvider: AuthProvider
    ): Pair<Boolean, Boolean>? {
        val response = getMembershipApi().checkEmailRegister(email, authProvider.value, "YOUR_PRODUCT_ID")
        val data = response.data
        when (response.code) {
            406 -> return true to data!!.has_bind_provider
            410 -> return false to false
        }
        return null
    }

    /**
     * Suspends until the repository's user flow yields a value; null when no user is stored.
     */
    suspend fun getCurrentEmail(): String? = getMembershipModule().userRepository.userFlow.first()?.email

    /**
     * On success returns 0 with the user after onLoginSuccess has stored and synced it; otherwise
     * returns the mapped error code with no user.
     */
    suspend fun loginWithPassword(email: String, password: String): Pair<Int, UserBean?> {
        val result = getMembershipModule().userRepository.login(email, password)
        val response = if (result.isSuccess && result.data != null) {
            0 to result.data as UserBean?
        } else {
            CoroutineUtils.errorCode(result) to null
        }
        if (response.first == 0) {
            onLoginSuccess(response.second)
        }
        return response
    }

    private fun accountApi(): AccountApi = getMembershipModule().apiHub.let { hub ->
        hub.apiCache.getOrPut(AccountApi::class.java) { hub.retrofit.create(AccountApi::class.java) } as AccountApi
    }

    /** Sends the email a verification code for [type]. */
    suspend fun sendNoticeCode(email: String, type: NoticeType): API<Any?> = accountApi().sendNoticeCode(
        email, null, type.code, MembershipModule.APP_ID, getMembershipModule().userRepository.config.deviceIdProvider(),
        MembershipModule.LANG, MembershipModule.PLATFORM
    )

    /** Sets the account's password ([password] as the server takes it), given the code sent for FORGET_PASSWORD. */
    suspend fun resetPassword(email: String, code: String, password: String): API<Any?> =
        accountApi().resetPassword(email, code, password, MembershipModule.APP_ID)

    /** Deletes the signed-in account, given the code sent for CANCEL_ACCOUNT: the server's code (200 when deleted). */
    suspend fun deleteAccount(code: String): Int =
        ServiceLocator.getClient().let { it.services.getOrPut(LogOffApi::class.java) { it.retrofit.create(LogOffApi::class.java) } as LogOffApi }.logOff(code).code

    /**
     * Signs in as the device's default user with a fixed encrypted password; the same email and
     * password are reused to register when the server answers 410.
     */
    suspend fun loginVisitor(): Pair<Int, UserBean?> {
        val email = DefaultUserProvider.getEmail()
        val password = CommonUtils.encryptPassword("<visitor-password>")
        val result = getMembershipModule().userRepository.login(email, password)
        if (result.isSuccess && result.data != null) {
            onLoginSuccess(result.data as UserBean?)
            return 0 to result.data as UserBean?
        }
        // The visitor account does not exist yet, so register it.
        if (result.code == 410) {
            return registerAndLogin(email, password, "MelvaRia Visitor")
        }
        return CoroutineUtils.errorCode(result) to null
    }

    /**
     * Steps run in this order: reject a null bean, stamp the time, reset the counter, store the
     * account row, then sync with VIP data; the sync result is not checked.
     */
    suspend fun onLoginSuccess(userBean: UserBean?) {
        if (userBean == null) {
            throw RuntimeException("The UserBean is null when login success, check membership login!")
        }
        lastLoginElapsedTime = SystemClock.elapsedRealtime()
        counterFlow.emit(0)
        // The row is stored only when memberID parses as a Long: "12345" is saved, while "" or
        // "abc" skips the save.
        userBean.memberID.toLongOrNull()?.let { memberId ->
            MelvaRiaDB.accountDao().saveAccount(memberId, userBean.email, userBean.token)
        }
        syncUserState(true)
    }

    /**
     * Unlike logout, this keeps the saved last credentials and clears the invite code before the
     * database instead of after it.
     */
    suspend fun clearLocalData() {
        getMembershipModule().logout()
        SessionCache.clear()
        accountPrefs.inviteCode = ""
        MelvaRiaDB.accountDao().deleteAll()
    }

    suspend fun logout() {
        getMembershipModule().logout()
        SessionCache.clear()
        MelvaRiaDB.accountDao().deleteAll()
        saveLastAccount(null)
        accountPrefs.inviteCode = ""
    }

    /**
     * A cached non-blank code is returned as 200 with no request; otherwise the server's code
     * comes back, and the invite code is cached only when it is not null.
     */
    suspend fun generateInviteCode(email: String): Pair<Int, String?> {
        if (!accountPrefs.inviteCode.isBlank()) {
            return 200 to accountPrefs.inviteCode
        }
        val result = getMembershipApi().genInviteCode(email, null, "YOUR_PRODUCT_ID")
        val code = result.code
        val dataCode = result.data?.invite_code
        if (dataCode != null) {
            accountPrefs.inviteCode = dataCode
        }
        return code to dataCode
    }

    /**
     * Returns true once member info is fetched, whether reportMember succeeds or not; id.toInt()
     * throws on a non-numeric id.
     */
    suspend fun syncAiPermission(): Boolean {
        val result = getMembershipModule().userRepository.getMemberInfo()
        if (result.isSuccess && result.data != null) {
            val tmHub = ServiceLocator.getClient()
            val apiCache = tmHub.services
            if (!tmHub.services.containsKey(TMApi::class.java)) {
                apiCache[TMApi::class.java] = tmHub.retrofit.create(TMApi::class.java) as Any
            }
            val tmApi = apiCache[TMApi::class.java] as TMApi
            val userId = result.data!!.id.toInt()
            val email = result.data!!.email
            val vipType = result.data!!.vipType
            // The timestamp is sent in seconds: 12_345 ms becomes 12.
            tmApi.reportMember(userId, vipType, System.currentTimeMillis() / 1000, email, 5).isSuccess
            return true
        }
        return false
    }

    /**
     * A failed or throwing member-info call is treated as no data. Each field takes the argument
     * when it is not blank, else the member-info value, else "", and the brand id falls back to
     * vipType as a string.
     */
    suspend fun fetchAndBuildUser(
        email: String,
        token: String,
        memberId: String?,
        brandId: String?
    ): UserBean {
        val membership = try {
            val result = getMembershipModule().userRepository.getMemberInfo()
            (if (result.isSuccess) result else null)?.data
        } catch (e: Exception) {
            null
        }
        val resolvedId = memberId?.takeIf { it.isNotBlank() } ?: membership?.id.orEmpty()
        val resolvedBrandId = brandId?.takeIf { it.isNotBlank() }
            ?: membership?.vipType?.toString().orEmpty()
        val resolvedEmail = email.takeIf { it.isNotEmpty() } ?: membership?.email.orEmpty()
        val userBean = UserBean(resolvedId, resolvedEmail, token, resolvedBrandId)
        getMembershipModule().userRepository.saveUser(userBean)
        return userBean
    }

    // Reloads the user's permissions and profile, stores them locally and publishes the new account.
    suspend fun syncUserState(fetchVip: Boolean): LoginState {
        // Only these two results are returned: FAILURE at any failed step, SUCCESS after emitting
        // the user.
        if (getUserToken() == null) {
            return LoginState.FAILURE
        }
        if (!syncAiPermission()) {
            return LoginState.FAILURE
        }
        // The token is checked again because syncAiPermission suspends, and a logout in between
        // can clear it.
        if (getUserToken() == null) {
            return LoginState.FAILURE
        }

        val tmHub = ServiceLocator.getClient()
        val apiCache = tmHub.services
        if (!tmHub.services.containsKey(TMApi::class.java)) {
            apiCache[TMApi::class.java] = tmHub.retrofit.create(TMApi::class.java) as Any
        }
        val tmApi = apiCache[TMApi::class.java] as TMApi
        val response = tmApi.getUserBaseInfo(fetchVip)
        if (!response.isSuccess) {
            return LoginState.FAILURE
        }

        // The cast throws if a successful response carries no data.
        val base = response.data as UserBaseInfoBean
        // Missing permission keys count as 0; with ALL_TEXT_TO_SPEECH 1000 and FREE_CHARACTERS
        // 200, maxVoiceCount is 800.
        val totalTime = base.permissions[PermissionTypeEnum.ALL_TEXT_TO_SPEECH.value]?.toLong() ?: 0L
        val voiceCount = base.permissions[PermissionTypeEnum.VOICE_CLONE.value] ?: 0
        val voiceLimit = base.permissions[PermissionTypeEnum.FREE_CHARACTERS.value]?.toLong() ?: 0L
        val maxVoiceCount = totalTime - voiceLimit

        // memberId.toLong() throws for a non-numeric id before anything is stored or emitted.
        MelvaRiaDB.userInfoDao().updateUserInfo(
            base.name,
            base.headPhoto,
            totalTime,
            maxVoiceCount,
            voiceCount,
            base.memberId.toLong()
        )

        // canSign 1 maps to 0 in the bean and any other value maps to 1; emitting it updates
        // accountState through the combine.
        val userBean = NetUserBean(
            base.memberId.toLong(),
            base.email,
            getUserToken(),
            base.name,
            base.headPhoto,
            totalTime,
            maxVoiceCount,
            voiceCount,
            if (base.canSign == 1) 0 else 1,
            1,
            1,
            base.isVip
        )
        userBeanFlow.emit(userBean)
        return LoginState.SUCCESS
    }

    /**
     * On a failed registration returns the error code with no login. On success it logs in, then
     * emits on eventChannel from a new scope so this call does not wait for collectors.
     */
    suspend fun registerAndLogin(
        email: String,
        password: String,
        username: String
    ): Pair<Int, UserBean?> {
        val result = registerAccount(email, password, username)
        var response = if (result.isSuccess) {
            0 to result.data as UserBean?
        } else {
            CoroutineUtils.errorCode(result) to null
        }
        if (response.first != 0) {
            return response
        }
        onLoginSuccess(response.second)
        DispatcherProvider.newScope().launch { eventChannel.emit(Unit) }
        return response
    }

    suspend fun registerAccount(email: String, password: String, username: String): API<UserBean> {
        val channel = CoroutineUtils.channelTrackUtil.getChannel()
        val membership = getMembershipModule().userRepository
        return membership.register(
            email,
            password,
            username,
            "MelvaRia",
            channel,
            membership.config.deviceIdProvider.invoke()
        )
    }

    /**
     * The starting value is read with runBlocking, so the thread that first touches AccountManager
     * blocks until both membership flows have emitted.
     */
    private fun buildUserInfoState(): StateFlow<Pair<UserBean?, Any?>> {
        val membership = getMembershipModule().userRepository
        return combine(membership.userFlow, membership.memberFlow) { user, member -> user to member }
            .stateIn(
                DispatcherProvider.newScope(),
                SharingStarted.Eagerly,
                runBlocking(EmptyCoroutineContext) { membership.userFlow.first() } to
                    runBlocking(EmptyCoroutineContext) { membership.memberFlow.first() }
            )
    }

    /**
     * combine emits only after both sources have emitted; userBeanFlow starts with null, so the
     * stored account feed decides when the first non-null state appears.
     */
    private fun buildAccountState(): StateFlow<NewAccount?> {
        return combine(accountSource.observeAccount(), userBeanFlow) { account, user -> NewAccountBuilder.build(account, user) }
            .stateIn(
                DispatcherProvider.newScope(),
                SharingStarted.Eagerly,
                null
            )
    }

    // In the debug environment, release SKU ids are replaced by their test counterparts.
    fun mapDebugSkuId(rawSkuId: String): String {
        // Outside the debug environment ids pass through unchanged.
        if (!DebugFlags.IS_DEBUG_ENV) {
            return rawSkuId
        }
        // Ids not listed come back unchanged in debug as well.
        return when (rawSkuId) {
            "6008773" -> "6007313"
            "6008774" -> "6007314"
            "6008775" -> "6007315"
            "6008776" -> "6007316"
            "6008777" -> "6007317"
            "6008778" -> "6007318"
            "6008780" -> "6007320"
            "6008781" -> "6007321"
            "6008782" -> "6007322"
            "6008783" -> "6007323"
            "6008784" -> "6007324"
            "6008785" -> "6007325"
            "6008786" -> "6007326"
            "6008787" -> "6007327"
            "6008788" -> "6007328"
            "6008789" -> "6007329"
            "6008790" -> "6007330"
            "6008791" -> "6007331"
            "6008792" -> "6007332"
            "6008798" -> "6007335"
            "6008799" -> "6007336"
            "6008800" -> "6007337"
            "6008801" -> "6007338"
            "6011527" -> "6010238"
            "6011528" -> "6010239"
            "6011529" -> "6010240"
            "6011530" -> "6010241"
            "6011415" -> "6010163"
            else -> rawSkuId
        }
    }
}
