/*
 * Four stateless selectors share one rule, so each result depends only on its two arguments and
 * the calls can come in any order; a null config stays null even when the flag is true.
 */
package app.purchase

import com.melvaria.common.reposity.bean.FlyerPurchaseConfig
import com.melvaria.common.reposity.bean.PurchasePageConfig
import com.melvaria.common.reposity.bean.RegisterSuccessPageConfig
import com.melvaria.common.reposity.bean.ValueAddedPageConfig

/**
 * Passes each page config through only while the flag is set; otherwise yields null.
 */
object PageConfigSelector {

    /**
     * With entitlementsReady false, even a non-null value-added config yields null.
     */
    fun selectValueAdded(
        vatEntry: ValueAddedPageConfig?,
        entitlementsReady: Boolean
    ): ValueAddedPageConfig? =
        if (entitlementsReady) vatEntry else null

    fun selectFlyer(
        flyerEntry: FlyerPurchaseConfig?,
        entitlementsReady: Boolean
    ): FlyerPurchaseConfig? =
        if (entitlementsReady) flyerEntry else null

    fun selectRegisterSuccess(
        registerEntry: RegisterSuccessPageConfig?,
        entitlementsReady: Boolean
    ): RegisterSuccessPageConfig? =
        if (entitlementsReady) registerEntry else null

    /**
     * The purchase page uses the same gate: (config, true) returns config, and (config, false)
     * returns null.
     */
    fun selectPurchase(
        purchaseEntry: PurchasePageConfig?,
        entitlementsReady: Boolean
    ): PurchasePageConfig? =
        if (entitlementsReady) purchaseEntry else null
}
