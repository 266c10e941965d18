/*
 * Checks how the checkout, add-on and sign-up builders turn SkuConfig rows into page configs. Each
 * test writes its rows into the shared Room database through dao, which clears the table first. It
 * then runs one builder with a FlowCollector that keeps what it emits, and compares the result
 * against the SKU beans in skuMap. The last test also runs storeAppConfigs on the asset configs
 * and reads the global RegionGate flag, which it puts back to false at the end.
 */
package app.purchase

import android.app.Application
import app.base_global.GlobalApp
import app.voice2.SkuConfig
import app.voice2.SkuConfigDao
import com.melvaria.common.reposity.bean.PurchasePageConfig
import com.melvaria.common.reposity.bean.RegisterSuccessPageConfig
import com.melvaria.common.reposity.bean.ValueAddedPageConfig
import com.melvaria.common.reposity.db.MelvaRiaDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The membership page, the VIP add-on dialog and the sign-up offer build their packages from the stored SKU configs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasePageConfigTest {
    /**
     * One SKU as JSON, with every field but the ids and the name fixed; for example, sku("m1") has
     * sku g_m1 and testSku t_m1.
     */
    private fun sku(id: String) =
        """{"id":"$id","cycleId":"2","sku":"g_$id","testSku":"t_$id","name":"N $id","desc":"","benefits":[],"defaultPrice":"$1","icartUrl":"","testIcartUrl":""}"""

    /**
     * Builds a layered config for the Default country whose default is the first id. Each id gets
     * labelId 1. When discount is null, the template writes discountId:null, which is valid JSON.
     * Note that layered("m1", "gone") passes two ids, not a discount.
     */
    private fun layered(vararg ids: String, discount: String? = null) =
        """{"countries":["Default"],"defaultSkuId":"${ids[0]}","skus":[${ids.joinToString(",") { """{"id":"$it","labelId":1,"discountId":${discount?.let { d -> "\"$d\"" }}}""" }}]}"""

    /**
     * Runs on Dispatchers.IO and sets the global context before the database is reached. deleteAll
     * followed by insert makes the table hold exactly the given rows, whatever an earlier test
     * left.
     */
    private fun dao(vararg rows: Pair<Int, String>): SkuConfigDao = runBlocking(Dispatchers.IO) {
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        MelvaRiaDB.getInstance().skuConfigDao().also { dao ->
            dao.deleteAll()
            dao.insertSkuConfigs(rows.map { SkuConfig(it.first, it.second) })
        }
    }

    /**
     * A getter, so each read parses fresh SKUInfoBean objects for m1, y1 and d1, keyed by id.
     */
    private val skuMap get() = listOf("m1", "y1", "d1").associateWith {
        com.alibaba.fastjson.JSON.parseObject(sku(it), com.melvaria.common.reposity.bean.SKUInfoBean::class.java)
    }

    /**
     * Returns the last config CheckoutViewModel emitted, or null when it emits none or emits null.
     */
    private fun page(dao: SkuConfigDao): PurchasePageConfig? = runBlocking(Dispatchers.IO) {
        var got: PurchasePageConfig? = null
        CheckoutViewModel(FlowCollector { got = it }, dao).emit(skuMap)
        got
    }

    @Test
    fun thePurchasePageListsTheConfiguredPackagesOfBothTabs() {
        val tabs = """{"defaultConfigIndex":1,"configs":[{"title":"Month","list":[${layered("m1", "gone")}]},{"title":"Year","list":[${layered("y1")}]}]}"""
        // The label row's id 1 matches the labelId that layered puts on every package.
        val config = page(dao(9 to tabs, 12 to """[{"id":1,"description":"hot","url":"u"}]""")) ?: error("no page")
        assertEquals(1, config.defaultTabIndex)
        assertEquals(listOf("Month", "Year"), config.tabDataList.map { it.title })
        // A configured SKU absent from the SKU list is dropped; the others carry their label.
        assertEquals(listOf(listOf("m1"), listOf("y1")), config.tabDataList.map { tab -> tab.list.map { it.id } })
        assertEquals("hot", config.tabDataList[0].list[0].label?.description)
    }

    @Test
    fun withoutTheTabConfigOrWithOneTabThereIsNoPage() {
        assertNull(page(dao()))
        // An empty table and a config with a single tab both give null.
        assertNull(page(dao(9 to """{"defaultConfigIndex":0,"configs":[{"title":"Month","list":[${layered("m1")}]}]}""")))
    }

    @Test
    fun theAddOnDialogCollectsTheDiscountsOfItsSecondTab() = runBlocking(Dispatchers.IO) {
        val tabs = """{"defaultConfigIndex":0,"configs":[{"title":"TTS","list":[${layered("m1", discount = "d1")}]},{"title":"Clone","list":[${layered("y1", discount = "d1")}]}]}"""
        var got: ValueAddedPageConfig? = null
        ValueAddedPageLoader(FlowCollector { got = it }, dao(10 to tabs)).emit(skuMap)
        assertEquals(listOf(listOf("m1"), listOf("y1")), got!!.tabDataList.map { tab -> tab.list.map { it.id } })
        // Both tabs name d1 as their discount, and the list holds it once.
        assertEquals(listOf("d1"), got!!.discountProductList.map { it.id })
    }

    @Test
    fun theSignUpOfferIsMadeOnlyWithItsRecommendedPackageInTheSkuList() = runBlocking(Dispatchers.IO) {
        val recommendation = SkuConfig(3, """[{"countries":["Default"],"givenCoins":500,"skuId":"m1"}]""")
        val got = mutableListOf<Any?>()
        // The same recommendation runs first against a SKU list holding m1, then against one
        // holding only y1.
        PageConfigMapper(FlowCollector { got += it }, dao(8 to "[${sku("m1")}]"), 1).emit(recommendation)
        PageConfigMapper(FlowCollector { got += it }, dao(8 to "[${sku("y1")}]"), 1).emit(recommendation)
        // The second run adds null to got, so the mapper emits null when the recommended SKU is
        // missing rather than emitting nothing.
        assertEquals(listOf(500L to "m1", null), got.map { (it as RegisterSuccessPageConfig?)?.let { c -> c.givenCoins to c.skuInfoBean.id } })
    }

    @Test
    fun theStartStoresTheAssetsConfigsWhenTheirUpdateTimeIsNewAndThenOpensThePages() = runBlocking(Dispatchers.IO) {
        val configs = AppConfigLoader(RuntimeEnvironment.getApplication()).invoke(this) ?: error("no asset")
        // Row 5 holds the very update time the asset carries, and row 9 holds an empty object that
        // a skipped store leaves in place.
        val dao = dao(5 to configs.updateTime, 9 to "{}")
        RegionGate.lazyFlag.value.value = false
        // The same update time keeps the stored rows; without every required type the pages stay closed.
        storeAppConfigs(dao, configs)
        assertEquals("{}", dao.getSkuConfigByType(9)!!.data)
        assertFalse(RegionGate.lazyFlag.value.value)
        // A different update time, "2", makes the store write the asset's rows. After that the
        // page has both tabs and row 8 lists the asset's five SKUs.
        storeAppConfigs(dao, configs.copy(updateTime = "2"))
        assertEquals(listOf(listOf("Month", "Year"), listOf("month", "year", "characters", "clone", "welcome")), listOf(page(dao)!!.tabDataList.map { it.title }, dao.getSkuConfigByType(8)!!.asSkuInfoList().map { it.id }))
        assertTrue(RegionGate.lazyFlag.value.value)
        // RegionGate is global, so the flag is reset for later tests.
        RegionGate.lazyFlag.value.value = false
    }
}
