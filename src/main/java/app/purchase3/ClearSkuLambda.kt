/*
 * Handles the end of a checkout attempt. When it did not fail, it only calls
 * AccountManager.isLoginSuccess(). When it failed and the owner holds an error, the error's
 * purchase details go to SettingsSaveFunction on the account DAO's dispatcher: account, token,
 * order number, SKU id, subscription flag and consume flag. The error is cleared afterwards.
 */
package app.purchase3

import app.account2.AccountManager
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.withContext
import app.voice2.SettingsSaveFunction

internal final class ClearSkuLambda(
    private val failed: Boolean,
    private val owner: CheckoutViewModel
) {
    suspend fun invoke() {
        if (!failed) {
            AccountManager.isLoginSuccess()
        } else {
            val error = owner.error
            if (error != null) {
                val dao = MelvaRiaDB.getAccountDao()
                val purchase = error.purchase
                withContext(
                    dao.dispatcher,
                    SettingsSaveFunction(
                        dao,
                        purchase.account,
                        purchase.order.googleToken,
                        error.purchase.order.orderNo,
                        error.purchase.sku.skuID,
                        error.purchase.order.isSubscribe,
                        error.purchase.hasConsumeProduct
                    )
                )
                // This line is reached only after withContext returns, so a save that throws
                // leaves the owner's error set.
                owner.error = null
            }
        }
    }
}
