/*
 * Finishes the pending purchase when type is true; otherwise emits an event code derived from the
 * result flag and the login state.
 */
package app.purchase3

import app.account2.AccountManager
import app.membership.PurchaseGoogleMiss
import app.membership.PurchaseHolder
import app.membership.PurchaseSuccess

suspend fun purchaseResult(type:Boolean,manager2: PurchaseViewModel,result:Boolean){
    if (type){
        val pending = manager2.pendingPurchase?:return
        // On success the pending purchase is cleared before processing; a Google miss is re-held
        // and emits 4; other results change nothing.
        when(val r = manager2.billingListener.finishPurchase(pending.getPurchase())) {
            is PurchaseSuccess -> {
                manager2.pendingPurchase = null
                manager2.processPurchase(r, pending.getPurchase().skuBean)
            }
            is PurchaseGoogleMiss -> {
               manager2.pendingPurchase = PurchaseHolder(r)
                manager2.events.emit(4)
            }
            else->{}
        }
    }else {
        val loginSuccess = AccountManager.isLoginSuccess()
        // For example, result true while logged out emits 9; anything else emits 1.
        if (result && !loginSuccess)
            manager2.events.emit(9)
        else {
            manager2.events.emit(1)
        }
    }
}
