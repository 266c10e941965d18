package voice

import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.net.bean.DefaultVoiceItem
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import app.voice2.CommonUtils

/**
 * Offline default voice: read the bundled `default_voice.json` asset and
 * parse it into a [VoiceV3Bean].
 *
 * Logic:
 *  - open + parse `default_voice.json` into [DefaultVoiceItem], then convert
 *    to [VoiceV3Bean] via [DefaultVoiceItem.toVoiceV3Bean]
 *  - any exception (missing/corrupt asset) -> return null
 */
val DefaultVoiceLoader: suspend () -> VoiceV3Bean? = {
    try {
        // Closing the reader through use also closes the asset stream, even when reading fails.
        val json = CommonUtils.appContext.assets.open("default_voice.json")
            .bufferedReader()
            .use { it.readText() }
        // A null parse result skips the conversion, so the caller gets null.
        JSON.parseObject(json, DefaultVoiceItem::class.java)?.toVoiceV3Bean()
    } catch (e: Exception) {
        // A missing or malformed asset means no offline voice rather than an exception.
        null
    }
}
