/*
 * Holds the settings and callbacks a host app supplies: an access token, login and payment-result
 * callbacks, and a fixed public key.
 */
package membership

import app.membership.work.LoginState
import android.app.Application
import android.content.Context
import kotlinx.coroutines.CompletableDeferred

class ClientConfig(context: Application) {
    // 容器上下文（生命周期）
    val context: Context = context
    var pid = ""
    // 三方提供的用户的accessToken
    var accessToken = ""
    // 三方提供的登录回调（登录提示登录会回调）
    var loginCallback: ((skuId: String) -> Any?)? = null
    // 三方提供的支付结果回调
    var resultCallback: ((url: String, result: CompletableDeferred<String>) -> Unit)? = null
    // 三方关闭回调
    val closeCallback: (() -> Unit) = {}
    /**
     * A raw triple-quoted string, so its line breaks, including the leading and trailing ones, are
     * part of the value.
     */
    val publicKey: String=
        """
MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuFn+Lbhc66BwGyaTXJYg3IEqu
u3nFViVPGeIMfamvtrWcJhA9A12tL04BmczMGQArb2pGn4N9AyOHXdypfVixZP2C
HPlhoyD/TQ56OwcXBn9BoFT3dzocURHhIcv80aaHRmnRdIxIruE6aiUJIxgjar+K
DppLNgXH0pi4jiabdwIDAQAB
"""
}
