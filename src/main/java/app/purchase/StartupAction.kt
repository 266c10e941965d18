/*
 * Adds the app version, VIP state, locale and device details to a parameter object, then returns
 * the same object it was given. The two shared instances differ only in the mode they pass.
 */
package app.purchase

import android.os.Build
import app.account2.AccountManager
import json.JsonObject
import java.util.Locale

class StartupAction(
    private val mode: Int
) : (JsonObject) -> JsonObject {
    override fun invoke(params: JsonObject): JsonObject =
        buildParams(params)

    private fun buildParams(params: JsonObject): JsonObject {
        params.put("version", "v3.2.6")
        val account = AccountManager.newAccount
        params.put(
            "is_vip",
            when (mode) {
                // is_vip is put as null when AccountManager.newAccount is null.
                1 -> account?.isVip
                else -> account?.isVip
            }
        )
        val locale = Locale.getDefault()
        params.put("country", locale.country)
        params.put("language", locale.language)
        params.put("system", Build.VERSION.RELEASE)
        params.put("device_model", Build.MODEL)
        return params
    }

    companion object {
        val startParams = StartupAction(1)
        val startParamsDefault = StartupAction(2)
    }
}
