package com.melvaria.common.web

import kotlinx.coroutines.CompletableDeferred
import pay.WeChatPay

/**
 * 需要结束支付的WebActivity
 */
class ICartWebActivity : WebActivity() {

    /**
     * Settles the pending result for this url even when IsIcart was not set.
     */
    override fun onDestroy() {
        super.onDestroy()
        val result = WeChatPay.pendingResults[url]
        if (result != null) {
            (result as CompletableDeferred<String>).complete("")
            WeChatPay.pendingResults.remove(url)
        }
    }
}
