package app.tts

import android.app.Application
import api.BackEndForTests
import app.base_global.GlobalApp
import app.voice2.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J17/J19/J22: the voice list's categories, filter groups and favourites come from the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterRepositoryTest {
    @Test
    fun categoriesGroupsAndFavourites() = runBlocking {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        GlobalApp.globalContext = RuntimeEnvironment.getApplication()
        val repository = FilterRepository(CoroutineScope(Dispatchers.IO))
        assertFalse(repository.loadCategoryList().isNullOrEmpty())
        val groups = repository.loadGroupedThirdCategories()
        assertTrue(groups.isNotEmpty() && groups.values.all { it.isNotEmpty() })
        assertTrue(repository.loadLanguages().isNotEmpty())
        // Adding then removing a known voice works; an unknown voice is refused.
        assertTrue(repository.requestAi("es_pablo", false))
        assertTrue(repository.requestAi("es_pablo", true))
        assertFalse(repository.requestAi("no_such_voice", false))
    }
}
