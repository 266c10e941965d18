package app.purchase

import android.os.Build
import app.account2.AccountManager
import json.JsonObject
import java.util.Locale

class StartupAction(
    private val mode: Int
) : (JsonObject) -> JsonObject {
    /**
     * Fills the given object in place and returns that same instance.
     */
    override fun invoke(params: JsonObject): JsonObject =
        buildParams(params)

    private fun buildParams(params: JsonObject): JsonObject {
        // The value comes first and the key second.
        params.put("v3.2.6", "version")
        val account = AccountManager.newAccount
        // is_vip is null when there is no account.
        params.put(
            when (mode) {
                1 -> account?.isVip
                else -> account?.isVip
            },
            "is_vip"
        )
        val locale = Locale.getDefault()
        params.put(locale.country, "country")
        params.put(locale.language, "language")
        params.put(Build.VERSION.RELEASE, "system")
        params.put(Build.MODEL, "device_model")
        return params
    }

    companion object {
        val startParams = StartupAction(1)
        val startParamsDefault = StartupAction(2)
    }
}
