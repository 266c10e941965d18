package com.ellerix.membership.repository

import com.ellerix.membership.api.bean.ConfirmResultBean

/** The server's answer to a Google purchase confirmation (PaymentRepository.confirmGooglePurchase). */
sealed class ConfirmGooglePurchaseResult {
    class Success(val data: ConfirmResultBean?) : ConfirmGooglePurchaseResult()
    object Pending : ConfirmGooglePurchaseResult()
    object Fail : ConfirmGooglePurchaseResult()
    class OrderDuplicate(val orderNo: String) : ConfirmGooglePurchaseResult()
}

/** A billing result reported while a purchase runs; a null code reports nothing. */
class PurchaseState(val resultCode: Int?)
