package app.purchase

import android.content.Context
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.net.bean.BGMBean

/**
 * Reads the local BGM catalog asset and maps it to BGM items.
 */
class BgmLoader(private val appContext: Context) {

    suspend fun load() = run {
        val text = RegionGate.readAsset(appContext, "BackgroundMusicInfo.json")
        val json = JSON.parseObject(text)
        // A missing "datas" key makes getJSONArray return null, so this call throws.
        val arr = json.getJSONArray("datas").toJavaList(BGMBean::class.java)
        ArrayList(arr.map { it.toBGM() })
    }
}
