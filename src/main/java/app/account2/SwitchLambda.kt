/*
 * Two shared function objects chosen by mode: one maps debug SKU ids, the other reports login
 * state to PLinkHelper.
 */
package app.account2

import app.membership.work.LoginState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SwitchLambda private constructor(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> AccountManager.mapDebugSkuId(value as String)

            else -> {
                // Basic, advanced and no-initial map to types 1, 2 and 3; any other state returns
                // Unit without reporting.
                val type = when (value as LoginState) {
                    LoginState.LOGIN_BASIC -> 1
                    LoginState.LOGIN_ADVANCED -> 2
                    LoginState.NO_INITIAL -> 3
                    else -> return Unit
                }
                // Reports only while reportFlag is 0, fire-and-forget on a new MainScope.
                if (AccountManager.reportFlag == 0) MainScope().launch {
                    PLinkHelper.updateAdvertiser(
                        type
                    )
                }
                Unit
            }
        }
    }

    companion object {
        val STRING_MAPPER = SwitchLambda(0)
        val STATUS_HANDLER = SwitchLambda(1)
    }
}
