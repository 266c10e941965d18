/*
 * Feeds SkuListAdapter three rows, two of them built from the same id. It checks which index
 * findSelectedIndex returns for a repeated id, a unique id, an unknown id and null.
 */
package purchase.ui

import android.app.Application
import app.purchase3.FlyerProductUiBean
import com.melvaria.common.reposity.bean.FlyerPurchaseSku
import com.melvaria.common.reposity.bean.SKUInfoBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The flyer purchase page highlights the row of the selected SKU id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkuListAdapterTest {
    /**
     * Every field of the row that varies is derived from id, so two rows built with the same id
     * match on every field.
     */
    private fun row(id: String) = FlyerProductUiBean(
        FlyerPurchaseSku(SKUInfoBean(id, "2", "g_$id", "t_$id", id, "", emptyList(), "$1", "", ""), 0, null), null, "$1"
    )

    @Test
    fun selectedRowIsTheLastMatchElseTheFirst() {
        val adapter = SkuListAdapter {}
        adapter.skus = listOf(row("a"), row("b"), row("a"))
        adapter.selectedSkuId = "a"
        // Id "a" sits at indexes 0 and 2, and the later one wins.
        assertEquals(2, adapter.findSelectedIndex())
        adapter.selectedSkuId = "b"
        assertEquals(1, adapter.findSelectedIndex())
        adapter.selectedSkuId = "zz"
        assertEquals(0, adapter.findSelectedIndex())
        adapter.selectedSkuId = null
        assertEquals(0, adapter.findSelectedIndex())
    }
}
