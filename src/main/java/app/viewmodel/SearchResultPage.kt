package app.viewmodel

import app.state.ActionInfo
import com.google.android.play.core.appupdate.b_2

/**
 * Case 0 of SearchResultLambda (the R8-merged pair), the one that is constructed: for the page
 * labelled [stateLabel], each list state drives its refresh control and its list. The other case
 * belongs to another version and stays out with SearchResultLambda.
 */
fun SearchResultPage(owner: VoiceSecondFragment, stateLabel: String): suspend (ActionInfo<List<VoiceItem>>, FilterSetting) -> Unit = { r, s ->
    // Settings for another second class are ignored; the comparison is by string value.
    if (s.secondClass.name == stateLabel) {
        val fragment = owner
        when (r.status) {
            0 -> {
                fragment.binding.srl.finishRefresh()
                fragment.binding.srl.setNoMoreData(false)
                val o0 = fragment.adapter
                val list = r.data
                val w0 = DeferredTaskRunnable(0, r, fragment)
                o0.favoriteStates.clear()
                o0.submitList(list, w0)
                fragment.updateEmptyState(s, list.isNullOrEmpty())
            }
            1 -> {
                fragment.binding.srl.finishLoadMore(true)
                fragment.adapter.submitList(r.data)
            }
            2 -> {
                fragment.binding.srl.autoRefreshAnimationOnly()
                fragment.adapter.submitList(null)
            }
            // Runs only while no load-more is showing; otherwise this kind does nothing.
            3 -> fragment.binding.srl.autoLoadMoreAnimationOnly()
            4 -> {
                fragment.binding.srl.finishRefresh(0, false, true)
                fragment.adapter.submitList(null)
                fragment.updateEmptyState(s, true)
            }
            5 -> fragment.binding.srl.finishLoadMore(false)
            6 -> {
                b_2.o("Search_No_Result_Page")
                fragment.binding.srl.finishRefreshWithNoMoreData()
                fragment.adapter.submitList(null)
                fragment.updateEmptyState(s, true)
            }
            7 -> {
                fragment.binding.srl.finishRefresh()
                fragment.binding.srl.finishLoadMoreWithNoMoreData()
                fragment.adapter.submitList(r.data)
                fragment.updateEmptyState(s, r.data.isNullOrEmpty())
            }
            else -> Unit
        }
    }
}
