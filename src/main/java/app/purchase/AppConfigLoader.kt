/*
 * Loads the bundled app_configfiles.json asset as UTF-8 text and parses it into AppConfigs with
 * fastjson.
 */
package app.purchase

import android.content.Context
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.bean.AppConfigs
import kotlinx.coroutines.CoroutineScope

internal class AppConfigLoader(
    private val context: Context,
) : suspend (CoroutineScope) -> AppConfigs? {

    override suspend fun invoke(scope: CoroutineScope): AppConfigs? {
        try {
            val jsonStr = context.assets.open("app_configfiles.json").use { it.readBytes().toString(Charsets.UTF_8) }
            return JSON.parseObject(jsonStr, AppConfigs::class.java)
        } catch (_: Exception) {
            // A missing asset or malformed JSON returns null rather than throwing.
            return null
        }
    }
}
