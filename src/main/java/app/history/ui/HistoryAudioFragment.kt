/*
 * Hosts the history screen: a two-page pager of mono-voice and multi-voice lists under a title bar
 * with back and select actions. A TabLayoutMediator keeps the tabs and pager in step, and the
 * selected tab's label is bolded. Each page change is sent to the DownloadViewModel. The view
 * model's fileRequestFlow is forwarded to a HistoryEventHandler.
 */
package app.history.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.download.EmitIntLambda
import app.download.ToggleLoadingLambda
import app.base.BaseFragment
import click.DebouncedClickListener
import app.download.DownloadViewModel
import com.google.android.material.tabs.TabLayoutMediator as TabPagerSync
import app.voice2.ViewModelProviderHelper
import com.google.android.material.tabs.TabLayout
import com.melvaria.common.R as CommonR
import com.melvaria.history.R
import com.melvaria.history.databinding.FragmentHistoryAudioBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryAudioFragment : BaseFragment<FragmentHistoryAudioBinding, DownloadViewModel>() {
    lateinit var pagerAdapter: HistoryAudioPagerAdapter
    lateinit var tabAdapter: TabTextConfigurator
    private val events = HistoryEventHandler(this)

    override fun createViewModel(): DownloadViewModel {
        return ViewModelProviderHelper(this).get(DownloadViewModel::class.java)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        com.google.android.play.core.appupdate.b_2.o("view_TTS_history")

        binding.tvTitle.text = getFormattedString(CommonR.string.title_history_files)
        binding.ivBack.setOnClickListener(DebouncedClickListener(400) {
            parentFragmentManager.popBackStack()
        })
        // Toggles selection mode of the shown page.
        binding.tvSelect.setOnClickListener { viewModel.viewModelScope.launch(block = ToggleLoadingLambda(viewModel, !viewModel.loadingFlag.value)) }

        // Order matters: index 0 is the mono-voice page and index 1 the multi-voice page, which
        // the isFromMulti branch below relies on.
        val tabs = listOf(
            getString(R.string.monovoice),
            getString(R.string.multivoice)
        )
        tabAdapter = TabTextConfigurator(tabs)
        pagerAdapter = HistoryAudioPagerAdapter(this)
        // The pager adapter gets the same list as the tab configurator, so tab labels and pages
        // share one order.
        pagerAdapter.tabs = tabs

        binding.viewpager.setAdapter(pagerAdapter)
        binding.tlClass.setTabGravity(TabLayout.GRAVITY_FILL)
        // Attaching creates one tab per pager page and lets tabAdapter set up each tab.
        binding.tlClass.let { tabLayout ->
            TabPagerSync(tabLayout, binding.viewpager, tabAdapter).attach()
        }
        binding.tlClass.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabBold(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabBold(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Posting defers the switch to page 1 until the pager has been laid out, and the listener
        // above then bolds that tab. On the other path, the first tab was selected before the
        // listener was added, so it is bolded here by hand.
        if (arguments?.getBoolean("isFromMulti") == true) {
            binding.viewpager.post {
                binding.viewpager.currentItem = 1
            }
        } else {
            binding.tlClass.getTabAt(binding.tlClass.selectedTabPosition)?.let {
                setTabBold(it, true)
            }
        }

        lifecycleScope.launch {
            // If onEvent suspends, a newer event cancels the handling of the older one.
            viewModel.fileRequestFlow.collectLatest { event ->
                events.onEvent(event)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated, so the pager stops calling into the
        // view model once the view is gone.
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Every selected page index goes to the view model, for example 1 when the multi-voice page is
     * shown.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.viewModelScope.launch { EmitIntLambda(viewModel, position)() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        // The top and bottom insets become padding, and the existing side padding is kept.
        binding.root.setPadding(binding.root.paddingLeft, insets.top, binding.root.paddingRight, insets.bottom)
    }

    companion object {
        const val DEFAULT_TOP_INSET = 0

        /** The history screen; isFromMulti opens it on the multi-voice tab. */
        fun newInstance(isFromMulti: Boolean) = HistoryAudioFragment().apply { arguments = Bundle().apply { putBoolean("isFromMulti", isFromMulti) } }

        // Bolds the tab label when the tab's custom view is a TextView.
        @JvmStatic
        fun setTabBold(tab: TabLayout.Tab, bold: Boolean) {
            val tabView = tab.customView
            if (tabView != null && tabView is TextView) {
                tabView.paint.isFakeBoldText = bold
            }
        }
    }
}
