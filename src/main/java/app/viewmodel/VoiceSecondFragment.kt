/*
 * One page of the voice picker, listing voices of the type named in its arguments and sharing a
 * VoiceListViewModel with its parent fragment. The adapter's callbacks select a voice, start or
 * stop a preview, and toggle a favorite, the last two through VoiceSelectActions. onViewReady
 * wires the list, the refresh control and a coroutine (SearchLaunchLambda) that feeds list states
 * into the page, and updateEmptyState chooses between the list and an empty message.
 */
package app.viewmodel

import app.callbacks.DispatchLambda as ClickAction
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.melvaria.android.R
import com.melvaria.android.databinding.FragmentSelectVoiceSecondBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.voice2.ViewModelProviderHelper
import spannable.applyStyle as colorClick

class VoiceSecondFragment : BaseFragment<
        FragmentSelectVoiceSecondBinding,
        VoiceListViewModel
        >() {

    internal val adapter: VoiceListAdapter = VoiceListAdapter(
        { item -> lifecycleScope.launch { viewModel.selectVoice(item.voice) } },
        { _, item -> VoiceSelectActions(this, 0)(item, if (item.playState == 0) 0 else 2) },
        { pos, item -> VoiceSelectActions(this, 1)(item, adapter.favoriteStates[pos] ?: item.isFavorite).also { adapter.favoriteStates[pos] = !(adapter.favoriteStates[pos] ?: item.isFavorite); adapter.notifyItemChanged(pos) } }
    )

    // When isEmpty is false, the list is shown. When it is true, the list is hidden and one of
    // three messages appears: a link to add a voice for the My Voice class, plain empty text for
    // other classes, or a clickable hint when search text is set.
    internal fun updateEmptyState(filterSetting: FilterSetting, isEmpty: Boolean) {
        binding.apply {
            with(includeEmpty) {
                if (isEmpty) {
                    rvList.visibility = View.INVISIBLE
                    root.visibility = View.VISIBLE
                    if (filterSetting.searchText.isNullOrEmpty()) {
                        // The class is matched by its display name, not by id.
                        if (filterSetting.firstClass.name == "My Voice") {
                            tv.isActivated = true
                            with(tv) {
                                text = getFormattedString(R.string.add_my_voice).colorClick(
                                    { span ->
                                        // The link leaves the voice list for the clone tab.
                                        span.addColoredClickable(null, requireContext().getColor(com.melvaria.common.R.color.primary), {
                                            requireParentFragment().parentFragmentManager.popBackStack()
                                            ViewModelProviderHelper(requireActivity()).get(app.ui.MainViewModel::class.java).selectItem(2)
                                        })
                                    }
                                )
                            }
                        } else {
                            tv.isActivated = false
                            tv.text = getFormattedString(com.melvaria.common.R.string.voice_content_empty)
                        }
                    } else {
                        // LinkMovementMethod lets the clickable span receive taps; the My Voice
                        // branch relies on the one set in onViewReady.
                        tv.movementMethod = LinkMovementMethod.getInstance()
                        tv.isActivated = false
                        val str = getString(R.string.select_voice_empty_search_span)
                        tv.text = getString(R.string.select_voice_empty_search, str)
                            .colorClick(ClickAction(18, this@VoiceSecondFragment, str))
                    }
                } else {
                    rvList.visibility = View.VISIBLE
                    root.visibility = View.GONE
                }
            }
        }
    }

    override fun createViewModel(): VoiceListViewModel {
        // Scoped to the parent fragment, so this page and the parent use the same
        // VoiceListViewModel.
        return ViewModelProviderHelper(requireParentFragment()).get(VoiceListViewModel::class.java)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Without a voiceType argument, none of the page is set up.
        arguments?.getString("voiceType")?.let { voiceType ->
            binding.includeEmpty.tv.text = getFormattedString(R.string.empty_voice)
            binding.includeEmpty.tv.movementMethod = LinkMovementMethod.getInstance()
            // Attach the adapter to the list and its empty view
            val rvList = binding.rvList
            val root = binding.includeEmpty.root
            rvList.adapter = adapter
            WeakReference(rvList)
            WeakReference(root)
            binding.rvList.adapter = adapter
            binding.rvList.setHasFixedSize(true)
            // Rows come from the view model's shared pool, so pages can reuse each other's row
            // views.
            binding.rvList.setRecycledViewPool(viewModel.recycledViewPool)

            // One RefreshListener type serves both pull-to-refresh and load-more.
            binding.srl.setOnRefreshListener(RefreshListener(this))
            binding.srl.setOnLoadMoreListener(RefreshListener(this))
            // Each list state of this page's class drives the refresh control, the list and the
            // empty message (updateEmptyState).
            lifecycleScope.launch { SearchLaunchLambda(this@VoiceSecondFragment, voiceType)(this) }
        }
    }
}
