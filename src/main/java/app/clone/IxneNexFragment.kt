/*
 * Hosts a tabbed pager screen whose tab bar is kept in step with the ViewPager by
 * TabLayoutMediator. Tab labels are set up by TabLabelConfigurator, and the selected tab is drawn
 * larger and bold through applyTabTextStyle, called here for the first selection and by
 * TabSwitchListener afterwards. The view model comes from a provider helper given the host
 * activity. onViewReady starts three coroutines in the lifecycle scope, one of them repeating
 * while the fragment is resumed.
 */
package app.clone

import app.account2.AccountManager
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.melvaria.android.databinding.FragmentIxneNexBinding
import com.melvaria.base.R
import com.melvaria.common.R as CommonR
import app.voice2.ViewModelProviderHelper
import kotlinx.coroutines.launch
import app.banner.LoadingDialogController
import com.google.android.material.tabs.TabLayoutMediator as TabPagerSync

class IxneNexFragment :
    BaseFragment<FragmentIxneNexBinding, CloneExampleViewModel>() {
    /**
     * Built on first read, which happens in onViewReady.
     */
    internal val pagerAdapter = lazy { VoiceTabState(this) }

    val loadingHelper = LoadingDialogController(1)

    companion object {
        const val INITIAL_PAGE = 0

        @JvmStatic
        fun applyTabTextStyle(
            tab: TabLayout.Tab,
            boldSize: Float,
            normalSize: Float,
            isBold: Boolean
        ) {
            // Only tabs whose custom view is a TextView are styled; other tabs are left as they
            // are.
            val textView = tab.customView as? TextView
            textView?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isBold) boldSize else normalSize)
                it.paint.isFakeBoldText = isBold
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!AccountManager.hasAccount()) {
            // Without an account, any tab other than the first is switched back to tab 0 each time
            // the fragment resumes.
            if (binding.tabTop.selectedTabPosition != 0) {
                val selectTab = binding.tabTop.getTabAt(0)
                binding.tabTop.selectTab(selectTab, true)
            }
        }

    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        with(binding.root) {
            // Only the top inset is applied, so content starts below the top system inset.
            updatePadding(top = insets.top)
        }
    }

    override fun createViewModel(): CloneExampleViewModel {
        return ViewModelProviderHelper(requireActivity()).get(CloneExampleViewModel::class.java) as CloneExampleViewModel
    }

    override fun onViewReady(bundle: Bundle?) {
        binding.vpPages.adapter = pagerAdapter.value

        val boldSize = resources.getDimension(R.dimen.sp_18)
        val normalSize = resources.getDimension(R.dimen.sp_15)
        val color = resources.getColor(CommonR.color.text_fourthly)
        TabPagerSync(
            binding.tabTop,
            binding.vpPages,
            TabLabelConfigurator(this, normalSize, color)
        ).attach()
        // The listener added next reacts only to later selection changes, so the tab selected at
        // attach time is bolded here.
        binding.tabTop.getTabAt(binding.tabTop.selectedTabPosition)?.let {
            applyTabTextStyle(it, boldSize, normalSize, true)
        }
        binding.tabTop.addOnTabSelectedListener(TabSwitchListener(this, boldSize, normalSize))
        val impl = lifecycleScope
        impl.launch { refreshCoroutine() }
        impl.launch { collectStateCoroutine() }
        impl.launch {
            // ResumeLifecycleJob's invoke is an extension on CoroutineScope, so it needs the
            // launched coroutine's scope as its receiver.
            with(ResumeLifecycleJob(this@IxneNexFragment)) { invoke() }
        }

    }

}
