/*
 * Hosts four pages in a ViewPager2 under a TabLayout indicator and keeps tab, page, view model and
 * back handling in step. A tab selection, whether from a tap or from selectTab, sets the pager
 * page without animation, records the page in the view model and enables the back callback away
 * from page 0. Back then returns to tab 0. Swiping is off, so pages change only through tabs, and
 * values from the view model's selectedTab are routed through selectTab while the fragment is
 * started.
 */
package app.ui

import android.graphics.Rect
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.base.BaseFragment
import app.clone.IxneNexFragment
import app.voice2.ViewModelProviderHelper
import app.voice.MultiVoiceFragment
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.melvaria.android.R
import com.melvaria.android.databinding.FragmentMainBinding

class MainTabsFragment : BaseFragment<FragmentMainBinding, MainViewModel>() {

    /**
     * Back is taken over only while this fragment is visible and off the first page, so a hidden
     * instance does not swallow back presses.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        backPressedCallback.isEnabled = !hidden && binding.viewpager.currentItem != 0
    }

    /**
     * The indicator takes the bottom inset as padding, and the children get a bottom equal to the
     * indicator height minus that inset; with height 150 and inset 40 the padding is 40 and
     * newInsets.bottom is 110, while left, top and right are passed on unchanged.
     */
    override fun dispatchWindowInsets(insets: Rect) {
        val newInsets = Rect(insets)
        binding.indicator.setPadding(
            binding.indicator.paddingLeft,
            binding.indicator.paddingTop,
            binding.indicator.paddingRight,
            insets.bottom
        )
        newInsets.bottom = binding.indicator.height - insets.bottom
        super.dispatchWindowInsets(newInsets)
    }

    internal data class TabItem(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        val fragmentClass: Class<*>
    )

    private val pagerAdapter by lazy { PageAdapter(this) }

    /**
     * Starts disabled; onTabSelected and onHiddenChanged switch it on and off.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            selectTab(0)
        }
    }

    private val pageChangeListener by lazy {
        object : OnPageChangeCallback() {
            /**
             * Keeps the indicator in step when the pager's page changes; re-selecting the tab that
             * is already selected does not call onTabSelected again, so the two listeners do not
             * loop.
             */
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        }
    }

    private val tabSelectedListener = object : OnTabSelectedListener {

        override fun onTabSelected(tab: Tab?) {
            // A null tab counts as position 0, and any position outside 1 to 3 also maps to page
            // 0; position 5, for example, goes to page 0.
            val position = tab?.position ?: 0
            val pageIndex = when (position) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
            backPressedCallback.isEnabled = pageIndex != 0
            // The view model keeps the page shown, so a later selectItem of another page is not skipped as equal.
            viewModel.selectItem(pageIndex)
            // Passing false switches to the page without a scroll animation.
            binding.viewpager.setCurrentItem(pageIndex, false)
        }

        override fun onTabReselected(tab: Tab?) {
        }

        override fun onTabUnselected(tab: Tab?) {
        }
    }

    override fun createViewModel(): MainViewModel =
        ViewModelProviderHelper(requireActivity()).get(
            MainViewModel::class.java
        )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Registered with this fragment as lifecycle owner, so the dispatcher removes the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.registerOnPageChangeCallback(pageChangeListener)
        binding.indicator.addOnTabSelectedListener(tabSelectedListener)

        // Tabs are added in tabPages order, so each tab index equals its page index; the listener
        // is already attached, so the first addTab auto-selects tab 0 and fires onTabSelected.
        tabPages.forEach { item ->
            val tab = binding.indicator.newTab().apply {
                setText(item.titleRes)
                setIcon(item.iconRes)
            }
            binding.indicator.addTab(tab)
        }

        // Runs only while started, and every emitted index goes through selectTab so that the
        // indicator, pager and back state change together.
        lifecycleScope.launchWhenStarted {
            viewModel.selectedTab.collect { selectTab(it) }
        }
    }

    /**
     * An index with no tab yields null and is ignored.
     */
    fun selectTab(index: Int) {
        val tab = binding.indicator.getTabAt(index)
        tab?.let {
            binding.indicator.selectTab(it, true)
        }
    }

    companion object {
        /**
         * This order fixes the tab and page indices 0 to 3, and the mapping in onTabSelected
         * covers exactly these four.
         */
        internal val tabPages = arrayListOf(
            TabItem(
                R.string.title_voiceover,
                R.drawable.selector_ic_tab_voiceover,
                VoiceoverFragment::class.java
            ),
            TabItem(
                R.string.title_multivoice, R.drawable.selector_tab_multi_voice,
                MultiVoiceFragment::class.java
            ),
            TabItem(
                R.string.title_clone,
                R.drawable.selector_ic_tab_clone,
                IxneNexFragment::class.java
            ),
            TabItem(
                R.string.title_mine, R.drawable.selector_ic_tab_mine,
                MineFragment::class.java
            ),
        )
    }
}
