package app.membership

import com.ellerix.membership.api.bean.GooglePurchaseBean
import com.ellerix.membership.api.bean.SKUBean

/** The outcome of a purchase (PurchaseManager): code 0 is paid and confirmed, any other code a failure. */
data class PurchaseResult(val code: Int)

typealias PurchaseSuccess = PurchaseResult

/** A Google purchase made but not yet confirmed by the server; PurchaseManager.finishPurchase retries it. */
data class PendingPurchase(val token: String, val verified: Boolean, val skuBean: SKUBean, val purchase: GooglePurchaseBean) {
    // The names the welfare page reads (its PurchaseGoogleMiss): the account token, the Google order, whether it was consumed.
    val account get() = token; val purchaseBean get() = purchase; val hasConsumeProduct get() = verified
}

typealias PurchaseGoogleMiss = PendingPurchase

/** Keeps the pending purchase that a retry or restore finishes. */
class PurchaseHolder(@get:JvmName("purchase") val purchase: PendingPurchase) {
    fun getPurchase(): PendingPurchase = purchase
    val googleMiss: PendingPurchase get() = purchase
}

/** How the user pays: the first two through Google Play, the last through the web order page. */
enum class PayChannel { Google, Either, Web }

/** Google reports the purchase as pending (purchase state 3). */
object PurchasePendingException : Exception("Purchase pending")

/** Google did not confirm the purchase within the polls. */
object UnverifiedPurchaseException : Exception("Purchase not verified")

/** The server answered the confirmation as pending. */
object ConfirmPendingException : Exception("Confirmation pending")
