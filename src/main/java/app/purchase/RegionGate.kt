/*
 * Decides whether the app runs in a blocked region, loads the background music list and exposes
 * four page settings as shared state flows. The region check asks an IP lookup service and stops
 * asking once it has a country code. The music list is downloaded once and stored in the database,
 * which serves every later call. The init block builds each settings flow from a database
 * observation, a shared flag and a builder, and starts all four as soon as the object is first
 * used.
 */
package app.purchase

import android.content.Context
import android.os.Process
import api.ServiceLocator
import com.alibaba.fastjson.JSON
import com.melvaria.base.android.BaseActivity
import app.voice2.BgmTrack as BGM
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.CommonApi
import com.melvaria.common.reposity.net.bean.BGMBean
import com.melvaria.common.ui.CommonDialog
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import com.melvaria.common.reposity.bean.FlyerPurchaseConfig
import com.melvaria.common.reposity.bean.PurchasePageConfig
import com.melvaria.common.reposity.bean.RegisterSuccessPageConfig
import com.melvaria.common.reposity.bean.ValueAddedPageConfig
import app.voice2.getAllBGM
import app.voice2.insert
import java.util.Scanner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object RegionGate {
    /**
     * Written only by isChinaRegion; a lookup that throws or finds no code leaves it false, so the
     * next call asks again.
     */
    var regionBlocked = false
    /**
     * Set true once the first downloaded list, even an empty one, has been stored; after that,
     * fetchBgmList reads only the database.
     */
    @Volatile var bgmLoaded = false

    /**
     * Reading value creates one MutableStateFlow that all four combined flows in init share, so
     * changing it makes each of them recompute.
     */
    val lazyFlag = lazy { MutableStateFlow(false) }

    /**
     * Replays the last emitted event (replay 1, no extra buffer), so a collector that starts late
     * still receives it.
     */
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(1, 0)
    val countryFlow: StateFlow<PurchasePageConfig?>
    val bgmFlow: StateFlow<FlyerPurchaseConfig?>
    val regionFlow: StateFlow<ValueAddedPageConfig?>
    /** The package offered after a sign-up (the welfare page's), from the stored recommendations (type 3). */
    val registerFlow: StateFlow<RegisterSuccessPageConfig?>

    fun readAsset(context: Context, fileName: String): String {
        val stream = context.assets.open(fileName)
        // The \A delimiter matches only at the start of input, so next() returns the whole file as
        // one token; an empty asset makes hasNext false and yields an empty string.
        val scanner = Scanner(stream, "UTF-8").useDelimiter("\\A")
        return try {
            if (scanner.hasNext()) scanner.next() else ""
        } catch (e: Exception) {
            ""
        } finally {
            stream.close()
            scanner.close()
        }
    }

    // The country is looked up only until one call has returned a code; later calls return false.
    suspend fun isChinaRegion(): Boolean {
        if (regionBlocked) return false
        return try {
            val retrofit = ServiceLocator.getClient()
            val cache = retrofit.services
            // The client's service map is filled on demand, so CommonApi is created on the first
            // call and reused afterwards.
            if (!cache.containsKey(CommonApi::class.java)) {
                cache[CommonApi::class.java] = retrofit.retrofit.create(CommonApi::class.java) as Any
            }
            val api = cache[CommonApi::class.java] as CommonApi
            var countryCode = api.getIpInfoBackup()
                ?.getString("countryCode")
                ?.lowercase()
            // The second service is asked only when the first gives no code, and it uses the field
            // country_code; for example, a country_code of "CN" becomes "cn" and the result is
            // true.
            if (countryCode == null) {
                countryCode = api.getIpInfo()
                    ?.getString("country_code")
                    ?.lowercase()
            }
            val isChina = countryCode == "cn"
            if (countryCode != null) regionBlocked = true
            isChina
        } catch (_: Throwable) {
            false
        }
    }

    // Downloads the list once and stores it; an empty or failed download falls back to the database.
    suspend fun fetchBgmList(): List<BGM>? {

        val networkList: List<BGM>? =
            if (!bgmLoaded) {
                withContext(Dispatchers.IO) {
                    try {
                        val client = (
                            okhttp3.OkHttpClient.Builder().apply {
                                connectTimeout(4L, TimeUnit.SECONDS)
                                addInterceptor(api.BackendHost)
                            }
                        ).build()
                        val body = client.newCall(
                            okhttp3.Request.Builder().apply {
                                url("https://images.example/bgm/appBgmMusicList.json")
                                method("GET", null)
                            }.build()
                        )
                            .execute()
                            .body
                            ?.string()
                            ?: return@withContext null
                        // Expects an object with a "datas" array of BGMBean items, and converts
                        // each item with toBGM.
                        JSON.parseObject(body)
                            .getJSONArray("datas")
                            .toJavaList(BGMBean::class.java)
                            .map { bgm -> bgm.toBGM() }
                    } catch (_: Exception) {
                        null
                    }
                }?.also { list ->
                    MelvaRiaDB.bgmDao()
                        .insert(list)
                    bgmLoaded = true
                }
            } else {
                null
            }

        // After the first successful load, networkList is null here, so a second call returns
        // getAllBGM's rows even when the network is available.
        val resultList = if (networkList.isNullOrEmpty()) {
            MelvaRiaDB.bgmDao()
                .getAllBGM()
        } else {
            networkList
        }

        return resultList
    }

    fun showRegionBlockedDialog(context: BaseActivity<*>) {
        CommonDialog(context).apply {
            setTitleText("抱歉，VoxBox因政策原因，在当前区域无法使用，谢谢支持！")
            disableCancel()
            onCloseListener = null
            positiveText = "确定"
            // This is the only handler set, on the one button shown, and it ends the app's own process.
            onPositiveListener = {
                Process.killProcess(Process.myPid())
            }
            show()
        }
    }

    init {
        val countryDao = MelvaRiaDB.getInstance().skuConfigDao()
        // combine emits only after all three sources have emitted, and stateIn with
        // SharingStarted.Eagerly starts collecting in GlobalScope right away, holding null until
        // then.
        countryFlow = combine(
            ItemMenu(
                observeDao(countryDao),
                countryDao,
                2
            ),
            lazyFlag.value,
            BgmFlowBuilder<PurchasePageConfig?>(1, null)
        ).stateIn(
            GlobalScope,
            SharingStarted.Eagerly,
            null
        )
        val bgmFlowDao = MelvaRiaDB.getInstance().skuConfigDao()
        bgmFlow = combine(
            ItemMenu(
                observeDao(bgmFlowDao),
                bgmFlowDao,
                0
            ),
            lazyFlag.value,
            BgmFlowBuilder<FlyerPurchaseConfig?>(0, null)
        ).stateIn(
            GlobalScope,
            SharingStarted.Eagerly,
            null
        )
        val regionDao = MelvaRiaDB.getInstance().skuConfigDao()
        regionFlow = combine(
            ItemMenu(
                observeDao(regionDao),
                regionDao,
                4
            ),
            lazyFlag.value,
            BgmFlowBuilder<ValueAddedPageConfig?>(3, null)
        ).stateIn(
            GlobalScope,
            SharingStarted.Eagerly,
            null
        )
        // Unlike the other three, this flow collects the type-3 observation inside a flow builder
        // and passes that builder's collector to PageConfigMapper.
        val registerDao = MelvaRiaDB.getInstance().skuConfigDao()
        registerFlow = combine(
            kotlinx.coroutines.flow.flow {
                @Suppress("UNCHECKED_CAST")
                registerDao.observeSkuConfigByType(3).collect(PageConfigMapper(this as kotlinx.coroutines.flow.FlowCollector<Any?>, registerDao, 1))
            },
            lazyFlag.value,
            BgmFlowBuilder<RegisterSuccessPageConfig?>(2, null)
        ).stateIn(
            GlobalScope,
            SharingStarted.Eagerly,
            null
        )
    }
}
