package errors

import com.ellerix.membership.api.bean.GooglePurchaseBean

/** The failures of the order back end and the payment flow (PaymentRepository, PurchaseManager, SetupCallback). */
class ApiException(message: String) : Exception(message)

class IcartConfirmException(message: String) : Exception(message)

/** Paid on Google, but the order is not confirmed yet; the purchase is kept to confirm it later. */
class UnconfirmedOrderException(val purchase: GooglePurchaseBean) : Exception("Order not confirmed")

class BillingServiceException(val responseCode: Int) : Exception("Billing response code $responseCode")

object NetworkException : Exception("Network error")

object PermissionDataException : Exception("No permission data")

object NoPermissionException : Exception("No permission")

object UserNotFoundException : Exception("No user")

object OrderParseException : Exception("Order not readable")

object GooglePlayUnavailableException : Exception("Google Play services unavailable")

object GrantException : Exception("Not granted")

object PaymentPendingException : Exception("Payment pending")

object OrderPendingException : Exception("Order pending")

object OrderConfirmException : Exception("Order not confirmed")

object OrderStateException : Exception("Order state")

object OrderCheckException : Exception("Order check failed")

object UserCancelException : Exception("User cancelled")
