/*
 * Runs membership purchases through Google Play billing or a browser order page, and creates and
 * confirms orders with the account backend. payBySku goes to startBillingFlow and the
 * BillingManager purchase flow, with fetch and save lambdas that hold this repository.
 * createOrderForSku goes to startCheckout, which either launches Google billing or opens an order
 * URL, waits for it and checks permissions. confirmPayment and confirmGooglePurchase send a Google
 * token to the confirm endpoint. After a confirmed or checked-out purchase, pollOrderStatus
 * retries a refresh up to three times. All paths share the client's remote AccountApi, its local
 * data source and one BillingManager built at construction.
 */
package com.ellerix.membership.repository

import app.billing.BillingManager
import com.ellerix.membership.api.bean.GooglePurchaseBean
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.SKUBean
import errors.ApiException
import errors.GooglePlayUnavailableException
import errors.NoPermissionException
import errors.OrderParseException
import errors.PermissionDataException
import errors.UserNotFoundException
import app.flow.MappedFlow
import app.membership.work.ApiDataLambda
import app.membership.work.MembershipFetchLambda
import app.membership.work.MembershipForceFetchLambda
import app.membership.work.MembershipSaveLambda
import app.util.CoroutineUtils
import app.voice2.buildTouristRequestData
import app.voice2.buildUserRequestData
import com.ellerix.membership.api.bean.TouristsInfoBean
import com.google.android.gms.common.GoogleApiAvailability
import json.JsonObject
import membership.MembershipClient
import network.AccountApi
import kotlinx.coroutines.CompletableDeferred

class PaymentRepository(client: MembershipClient) {
    val membershipManager = client
    /**
     * The remote source is read and cast when the repository is constructed, so a source that is
     * not an AccountApi fails here with ClassCastException.
     */
    val paymentApi = membershipManager.lazyRemoteSource.value as AccountApi
    val userRepo = membershipManager.localDataSource
    val billingClient = BillingManager(membershipManager.context)

    /**
     * 内部支付确认逻辑
     */
    suspend fun confirmPayment(
        orderNo: String,
        skuId: String,
        isSubs: Boolean,
        googlePaymentToken: String,
        channel: Boolean
    ) {
        val skuGoogleId = membershipManager.skuConverter(skuId)

        // The converted id fills exactly one of the subscription or one-time fields and leaves the
        // other null, as chosen by isSubs.
        val subsId = if (isSubs) skuGoogleId else null
        val oneTimeId = if (isSubs) null else skuGoogleId

        val response = paymentApi.confirmOrder(
            accountUrl = "${membershipManager.apiUrl}/api/v2/payment/confirm",
            orderNo = orderNo,
            googlePaymentToken = googlePaymentToken,
            subsPlanId = subsId,
            oneTimePaymentId = oneTimeId,
            packageName = membershipManager.context.packageName,
            channel = "APP_googlepay"
        )

        // Both 0 and 200 count as success: code 200 with data.status 1 polls, while status 0 or
        // missing data (read as -1) throws ApiException.
        if (response.code == 0 || response.code == 200) {
            val data = response.data
            val status = data?.status ?: -1
            if (status == 1) {
                // The channel flag is passed on as the logged-in flag for polling.
                pollOrderStatus(channel)
            } else {
                throw ApiException("status = $status")
            }
        } else {
            throw ApiException("response code = ${response.code}")
        }
    }

    // --- 场景 1: 简化的 GP 支付流程 ---
    suspend fun payBySku(
        sku: SKUBean,
        onState: (PurchaseState) -> Unit,
        email: String?,
        uid: String?
    ): Any? {
        // Only the first buyList entry is used, and an empty list throws IllegalStateException.
        val buy = sku.buyList.getOrNull(0) ?: error("Required value was null.")
        // No id or serviceType is passed; email becomes source, uid becomes custom, with a fixed
        // pid, product type 5 and Google order checking on.
        return startBillingFlow(buy.skuID, null, null, onState, email, uid, "200053", 5, true)
    }

    // --- 场景 2: OneTime支付生成order并唤起浏览器---
    suspend fun createOrderForSku(
        sku: SKUBean,
        email: String?,
        uid: String?
    ) {
        val payKey = membershipManager.appId

        val buy = sku.buyList.getOrNull(0) ?: error("Required value was null.")
        val productId = buy.skuID

        // buyType "1" is neither empty nor "18", so startCheckout always takes the browser order
        // branch from here.
        startCheckout(
            sku = productId,
            id = null,
            serviceType = null,
            times = 0,
            buyUrl = buy.buyUrl,
            googleToken = null,
            buyType = "1",
            source = email,
            custom = uid,
            pid = payKey,
            productType = 5
        )
    }


    /**
     * 多功能支付时候数量权限验证：
     * @param id: String? 使用id或者productId二选一验证
     */
    suspend fun checkPurchasePermission(
        productId: String,
        id: String?,
        serviceType: String?,
        currTime: Long,
        times: Int,
        isSubscribe: Boolean
    ) {
        val memberSource = membershipManager.userSession
        // Subscribers read the list of type 1; everyone else fetches and stores the list keyed by
        // the stored visitor's tourist code.
        val response = (if (isSubscribe) {
            memberSource.fetchListByType(1).data as List<PermissionBean>?
        } else {
            memberSource.fetchAndStoreList(visitor()?.tourists_code ?: "", 1) as List<PermissionBean>?
        }) ?: throw PermissionDataException
        response.toString()

        // A given id takes priority over productId; singleOrNull yields null for zero or several
        // matches, so duplicates also end in NoPermissionException.
        val permissionBean: PermissionBean? = if (id == null) {
            response.singleOrNull { it.skuID == productId }
        } else {
            response.singleOrNull { it.id == id }
        }
        if (permissionBean != null) {
            // The quota entry is searched in selfData first, then aloneData; a serviceType found
            // in neither throws IllegalStateException.
            if (serviceType != null) {
                //区分权益类型：1.固定时间单位，2.固定数量 Int
                val permissionData = permissionBean.selfData?.firstOrNull { it.id == serviceType }
                    ?: permissionBean.aloneData?.firstOrNull { it.id == serviceType }
                    ?: error("Required value was null.")

                // The use count must stay below the quota: totalNum 5 with times 5 throws, while
                // times 4 passes.
                if (permissionData.totalNum <= times) {
                    throw NoPermissionException
                }
            } // serviceType 为空为固定时间单位
            else {
                //failureTime == -1 表示永久
                if (permissionBean.failureTime == -1L) return
                //不能使用：大于等于过期时间
                else if (permissionBean.failureTime <= currTime) {
                    // Reached when failureTime <= currTime, e.g. failureTime 1000 at currTime
                    // 1000; startCheckout passes currTime 0, so there only a failureTime of zero
                    // or less, other than -1, is rejected.
                    throw NoPermissionException
                }
            }
        } else {
            throw NoPermissionException
        }
    }

    // --- 场景 3: 自定义订单支付GP流程 ---
    suspend fun confirmGooglePurchase(param: GooglePurchaseBean): ConfirmGooglePurchaseResult {
        val skuGoogleId = param.skuGoogleID
        val subsId = if (param.isSubscribe) skuGoogleId else null
        val oneTimeId = if (param.isSubscribe) null else skuGoogleId

        val response = paymentApi.confirmOrder(
            accountUrl = "${membershipManager.apiUrl}/api/v2/payment/confirm",
            orderNo = param.orderNo,
            googlePaymentToken = param.googleToken,
            subsPlanId = subsId,
            oneTimePaymentId = oneTimeId,
            packageName = membershipManager.context.packageName,
            channel = "APP_googlepay"
        )

        // Code 70010 with a non-empty orderNo returns OrderDuplicate carrying that order number;
        // every other failing code returns Fail.
        if (response.code != 0 && response.code != 200) {
            if (response.code == 70010) {
                val orderNo = response.data?.orderNo
                if (!orderNo.isNullOrEmpty()) {
                    return ConfirmGooglePurchaseResult.OrderDuplicate(orderNo)
                }
            }
            return ConfirmGooglePurchaseResult.Fail
        }

        // Status 1 is Success with the response data, 0 is Pending, and any other or missing
        // status is Fail.
        val result = when (response.data?.status ?: -1) {
            1 -> ConfirmGooglePurchaseResult.Success(response.data)
            0 -> ConfirmGooglePurchaseResult.Pending
            else -> ConfirmGooglePurchaseResult.Fail
        }

        // Only Success polls, with whether a stored user exists as the logged-in flag.
        return if (result is ConfirmGooglePurchaseResult.Success) {
            val user = userRepo.loadUser()
            pollOrderStatus(user != null)
            result
        } else {
            result
        }
    }


    /**
     * 创建支付订单，返回 orderNo
     *
     * @param productId 产品 id
     * @param isSubscription 是否是订阅模式
     * */
    suspend fun createOrder(
        pid: String,
        id: String?,
        serviceType: String?,
        productId: String,
        source: String?,
        custom: String?,
        isSubscription: Boolean,
    ): String {
        val userStr = userRepo.loadUser()
        // The request data comes from the stored user, else from the visitor; with neither,
        // UserNotFoundException is thrown before any request.
        val uc = userStr?.let { buildUserRequestData(it, id, serviceType) } ?: run {
            val usStr = visitor()
                ?: throw UserNotFoundException
            buildTouristRequestData(usStr, id, serviceType)
        }

        // Arguments are positional: email is null for visitors, the currency is USD, 28 is fixed,
        // and the last value is 1 for a subscription, 2 otherwise.
        val result = paymentApi.createOrder(
            "${membershipManager.apiUrl}/api/v2/payment/create",
            userRepo.loadUser()?.email,
            pid,
            uc,
            "USD",
            productId,
            28,
            source,
            custom,
            if (isSubscription) 1 else 2
        )

        // Any failure while reading order_no, including malformed data, is turned into
        // OrderParseException.
        try {
            val json = JsonObject(result.data)
            return json.getString("order_no")
        } catch (e: Exception) {
            throw OrderParseException
        }
    }


    /**
     * 启动 Google 支付，Google Play 服务不可用时抛出异常
     *
     * @param sku sku id
     * @param productType 产品类型
     * */
    suspend fun startBillingFlow(
        sku: String,
        id: String?,
        serviceType: String?,
        onState: (PurchaseState) -> Unit,
        source: String?,
        custom: String?,
        pid: String,
        productType: Int,
        checkGoogleOrder: Boolean
    ): Any? {
        // A result other than 0 (success) from Play services throws before any user or activity
        // lookup.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                billingClient.context.applicationContext,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) != 0
        ) {
            throw GooglePlayUnavailableException
        }
        // The login state is captured before launch and given to the save lambda.
        val isLoggedIn = userRepo.loadUser() != null

        val activity = MembershipClient.getCurrentActivity()
        val skuId = membershipManager.skuConverter(sku)
        // checkGoogleOrder goes to the fetch lambda and its negation to the billing call, and the
        // billing result is returned unchanged.
        return billingClient.launchPurchaseFlow(
            activity,
            skuId,
            MembershipFetchLambda(this, pid, id, serviceType, sku, source, custom, checkGoogleOrder),
            MembershipSaveLambda(this, sku, isLoggedIn),
            !checkGoogleOrder,
            productType,
            null
        )
    }


    /**
     * 跳转消费流程：Google Play 可用且支付方式为空或 "18" 时唤起 Google 支付，
     * 否则打开下单链接并校验权限
     *
     * @param buyUrl 下单跳转的链接
     * @param buyType 支付方式，为空时读取本地保存的支付方式
     * */
    suspend fun startCheckout(
        sku: String,
        id: String?,
        serviceType: String?,
        times: Int,
        buyUrl: String,
        googleToken: String?,
        buyType: String?,
        source: String?,
        custom: String?,
        pid: String,
        productType: Int
    ) {
        // An explicit buyType overrides the locally stored pay channel.
        val channel = buyType ?: membershipManager.localDataSource.fetchPayChannel()
        val isGooglePlayAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            MembershipClient.getCurrentActivity().applicationContext,
            GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        ) == 0
        val isLoggedIn = userRepo.loadUser() != null
        // With Play available, a stored channel "18" or none uses Google billing, while "1" falls
        // through to the browser order.
        if (isGooglePlayAvailable && (channel.isNullOrEmpty() || channel == "18")) {
            val activity = MembershipClient.getCurrentActivity()
            val skuId = membershipManager.skuConverter(sku)
            billingClient.launchPurchaseAndNotify(
                activity,
                skuId,
                MembershipForceFetchLambda(this, pid, id, serviceType, sku, source, custom),
                MembershipSaveLambda(this, sku, isLoggedIn),
                googleToken,
                productType
            )
        } else {
            // The user or visitor request data is required for the uc_signal parameter; without
            // it, UserNotFoundException stops checkout.
            val uc = (if (isLoggedIn) {
                userRepo.loadUser()?.let { buildUserRequestData(it, id, serviceType) }
            } else {
                visitor()?.let {
                    buildTouristRequestData(it, id, serviceType)
                }
            }) ?: throw UserNotFoundException
            // For example, buyUrl "…?a=1", source "s" and custom null give
            // "…?a=1&source=s&uc_signal=" followed by uc.
            val orderUrl = buildString {
                append(buyUrl)
                source?.let { append("&source=").append(it) }
                custom?.let { append("&custom=").append(it) }
                append("&uc_signal=").append(uc)
            }

            // openUrl receives the deferred, and await suspends until it is completed, after which
            // permissions are checked with currTime 0.
            val sink = CompletableDeferred<String>()
            membershipManager.openUrl(orderUrl, sink)
            sink.await()
            checkPurchasePermission(sku, id, serviceType, 0L, times, isLoggedIn)
        }
        // Both branches end by polling with the same login flag.
        pollOrderStatus(isLoggedIn)
    }

    /**
     * 支付完成，轮询交易结果，最多尝试 3 次
     *
     * @param buyType 当前是否有已登录用户
     * */
    suspend fun pollOrderStatus(buyType: Boolean) {
        // Each attempt runs ApiDataLambda with this repository and the flag.
        val refresh: suspend () -> Any? = {
            ApiDataLambda(this, buyType)()
        }

        // Polling stops at the first non-null result; after three null results it returns without
        // error.
        for (attempt in 0 until 3) {
            if (refresh() != null) break
        }
    }

    /** The stored visitor, if any. */
    private suspend fun visitor() = CoroutineUtils.first(MappedFlow(userRepo.touristsPreferences.data(), 2)) as TouristsInfoBean?
}
