/*
 * With type true, saves the view model's pending purchase through SettingsSaveFunction and then
 * clears it; with type false, it only calls the account login check.
 */
package app.purchase3

import app.account2.AccountManager
import app.voice2.SettingsSaveFunction
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.withContext

suspend fun cleanupPurchase(type:Boolean,manager2:PurchaseViewModel){
    if (type) {
        manager2.pendingPurchase?.let {
            val db = MelvaRiaDB.authorizedDb
            val purchase = it.getPurchase()
            withContext(db.openHelper, SettingsSaveFunction(
                db,
                purchase.account,purchase.purchaseBean.googleToken,purchase.purchaseBean.orderNo,purchase.skuBean.skuID,purchase.purchaseBean.isSubscribe,purchase.hasConsumeProduct
            ))
            // Reached only after the save returns, so an exception leaves the purchase pending.
            manager2.pendingPurchase = null
        }
    }else {
        AccountManager.isLoginSuccess()
    }
}
