/*
 * Checks under Robolectric that MembershipSessionStore reads back a saved user and a saved
 * member's pay channel, and that refreshSession then leaves both reading as null.
 */
package app.billing

import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.MemberPermissionBean
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The membership session in its DataStores: what sign-in saves, the session reads back; sign-out clears it. */
@RunWith(RobolectricTestRunner::class)
class MembershipSessionStoreTest {

    @Test
    fun aSavedSessionReadsBackAndARefreshClearsIt() = runBlocking {
        // The store is built on the Robolectric application, so its DataStore files live in that
        // test context.
        val store = MembershipSessionStore(RuntimeEnvironment.getApplication())
        val user = UserBean("42", "ann@example.org", "token-1", null)
        store.saveUser(user)
        assertEquals(user, store.loadUser())

        val permission = MemberPermissionBean("p1", "sku", "https://buy.example", "18", 1, "1700000000", "2023-11-14")
        store.saveMember(MemberBean("42", "ann@example.org", "Ann", "Lee", 1, 2, permission))
        // The pay channel read back is the fourth argument given to MemberPermissionBean.
        assertEquals("18", store.fetchPayChannel())

        // The nulls that follow show that refreshSession drops what both saveUser and saveMember
        // wrote.
        store.refreshSession()
        assertNull(store.loadUser())
        assertNull(store.fetchPayChannel())
    }
}
