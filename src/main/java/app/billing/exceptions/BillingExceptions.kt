package app.billing.exceptions

import com.ellerix.membership.api.bean.GooglePurchaseBean

/** The billing failures [app.billing.BillingManager] reports, by Play Billing response code. */
object UserCancelledException : Exception("User cancelled")

object FeatureNotSupportedException : Exception("Feature not supported")

object ItemAlreadyOwnedException : Exception("Item already owned")

object PurchaseMissingException : Exception("Purchase missing")

object PurchaseNotFoundException : Exception("Product not found")

class BillingUnavailableException(message: String) : Exception(message)

class BillingErrorException(val responseCode: Int) : Exception("Billing response code $responseCode")

class UnknownBillingException(message: String) : Exception(message)

/** Settling the purchase failed; the purchase is kept so it can be settled later. */
class PurchaseRequiredException(val purchase: GooglePurchaseBean) : Exception("Purchase not settled")
