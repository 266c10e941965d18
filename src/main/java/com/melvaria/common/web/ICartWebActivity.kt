/*
 * On destroy, completes any pending CompletableDeferred cached under this page's url with an empty
 * string and drops it from the cache, whatever the IsIcart extra says.
 */
package com.melvaria.common.web

import kotlinx.coroutines.CompletableDeferred
import app.account2.AccountManager

/**
 * 需要结束支付的WebActivity
 */
class ICartWebActivity : WebActivity() {

    override fun onDestroy() {
        super.onDestroy()
        val result = AccountManager.cache[url]
        if (result != null) {
            (result as CompletableDeferred<String>).complete("")
            AccountManager.cache.remove(url)
        }
    }
}
