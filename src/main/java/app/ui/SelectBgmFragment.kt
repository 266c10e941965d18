/*
 * Shows a background-music picker with a horizontal category strip above a vertical track list,
 * both fed from the presenter built against the parent fragment. On view ready it sets up the
 * lists and points both the back icon and the bottom button at popping the parent's back stack. It
 * then loads the track data once and mirrors shownTracks into the list. Category taps and track
 * select or remove actions go straight to the presenter.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui2.LanguageListAdapter
import app.voice2.BgmTrack
import app.voice2.ViewModelProviderHelper
import app.banner.LoadingDialogController
import app.ixnenex.CloneFileAdapter
import click.DebouncedClickListener
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.android.databinding.FragmentSelectBgmBinding
import kotlinx.coroutines.launch

/** The picker under the name its collectors and click handlers use. */
typealias VoiceBgmFragment = SelectBgmFragment

class SelectBgmFragment : BaseFragment<FragmentSelectBgmBinding, BgmPresenter>() {
    /**
     * The base class handles the insets first; then the root is padded by the top and bottom
     * insets while its left and right padding stay as they were.
     */
    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        binding.root.setPadding(
            binding.root.paddingLeft,
            insets.top,
            binding.root.paddingRight,
            insets.bottom
        )
    }

    internal val emptyAdapter = LoadingDialogController(1)

    private val categoryAdapter = LanguageListAdapter(1) { position ->
        viewModel.selectCategory(position)
    }

    internal val bgmAdapter = CloneFileAdapter(
        { viewModel.selectBgm(it) },
        { viewModel.removeBgm(it) }
    )

    /**
     * requireParentFragment throws when this fragment was not added as a child fragment.
     */
    override fun createViewModel(): BgmPresenter =
        ViewModelProviderHelper(requireParentFragment()).get(
            BgmPresenter::class.java
        )

    override fun onViewReady(savedInstanceState: Bundle?) {
        b_2.o("SingleTTS_view_Bgm")
        binding.includeEmpty.apply {
            tv.text = stringOf(R.string.empty_voice)
        }
        binding.ivBack.setOnClickListener(
            DebouncedClickListener(400) {
                back()
            }
        )
        binding.tvTitle.text = stringOf(R.string.title_select_bgm)
        binding.rvClass.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvClass.adapter = categoryAdapter

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = bgmAdapter
        binding.rvList.setHasFixedSize(true)
        binding.rvList.addItemDecoration(SpacingItemDecoration(this, 0))

        binding.btnBottom.setOnClickListener {
            back()
        }
        // getBgmVoices is awaited before collecting, so the loaded categories and tracks show
        // first; on failure nothing is submitted and collection still begins. Collecting then
        // suspends this coroutine until the lifecycle scope is cancelled, replacing the list on
        // each shownTracks value.
        lifecycleScope.launch {
            viewModel.getBgmVoices().onSuccess {
                categoryAdapter.submitList(it.categories)
                bgmAdapter.submitList(it.list)
            }
            viewModel.shownTracks.collect { bgmAdapter.submitList(it) }
        }
    }

    private fun stringOf(id: Int) = getStringById(id)
    private fun back() = parentFragmentManager.popBackStack()
    /**
     * Swaps in the whole list and redraws every row, without diffing.
     */
    private fun LanguageListAdapter.submitList(list: List<String>) { items = list; notifyDataSetChanged() }
    /**
     * Refills the adapter's existing list in place instead of assigning a new one, then redraws
     * all rows.
     */
    private fun CloneFileAdapter.submitList(list: List<BgmTrack>) = (items as ArrayList<BgmTrack>).run { clear(); addAll(list); notifyDataSetChanged() }

    /**
     * An extension visible only through this fragment; it shows the empty-state controller using
     * the receiver context.
     */
    fun Context.bindContext() {
        emptyAdapter.show(this)
    }
}
