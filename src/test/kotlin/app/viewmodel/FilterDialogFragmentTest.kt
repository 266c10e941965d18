/*
 * Drives the filter dialog inside a themed Robolectric activity against the test back end. The
 * test waits until the dialog's group adapter fills, then checks that every group has an entry in
 * the dialog's filter state. It feeds the adapter's click callback a female pick and presses
 * Confirm. The pick is read back from the VoiceListViewModel of the same activity, so that view
 * model is obtained before the dialog is shown.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import api.BackEndForTests
import app.voice2.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The filter dialog lists the back end's groups, each with a selection; Confirm applies a pick (Default: MultiVoiceTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterDialogFragmentTest {
    @Test
    fun groupsPickAndConfirm() {
        BackEndForTests.start()
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        app.base_global.GlobalApp.globalContext = CommonUtils.appContext
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() creates it, so views inflated by the
        // activity and the dialog resolve the app theme's attributes.
        controller.get().setTheme(com.melvaria.common.R.style.Theme_MelvaRia)
        val activity = controller.setup().get()
        val vm = ViewModelProvider(activity)[VoiceListViewModel::class.java]
        val dialog = FilterDialogFragment().also { it.show(activity.supportFragmentManager, "filter") }
        // The loop below idles the main looper and sleeps in 20 ms steps for at most 20 seconds;
        // if the adapter is still empty after that, the !! on the group list fails the test.
        val end = System.currentTimeMillis() + 20_000
        // Every group of the back end's navigations shows, each with its first class selected.
        while (dialog.thirdClassAdapter.items.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val groups = dialog.thirdClassAdapter.items!!.map { it as ThirdClassGroupBean }
        // Five groups are expected from the back end's navigation data.
        assertEquals(5, groups.size)
        // The groups show as rows of the dialog's list.
        shadowOf(Looper.getMainLooper()).idle()
        // Only a laid-out row has a view holder, so the extra idle above lets the RecyclerView
        // bind position 0.
        org.junit.Assert.assertNotNull(dialog.binding.rvThirdClasses.findViewHolderForAdapterPosition(0))
        assertEquals(groups.map { it.groupId }.toSet(), dialog.filterState.value.thirdClassSelections.keys)
        // The gender group is the first one whose items contain an item named female.
        val gender = groups.first { group -> group.items.any { it.name == "female" } }
        // The cast gives the callback its two-argument form, so the test can call it with the
        // group and its female item as a tap on that item would.
        @Suppress("UNCHECKED_CAST")
        (dialog.thirdClassAdapter.onItemClick as (ThirdClassGroupBean, FilterClassUiBean) -> Unit)(gender, gender.items.first { it.name == "female" })
        dialog.binding.btnConfirm.performClick()
        assertEquals("female", vm.filterSetting.value.thirdClassSelections[gender.groupId]?.name)
    }
}
