/*
 * Shows the voice list screen by tying a class list, a horizontal second-class list and a view
 * pager to VoiceListViewModel, and sends every filter change to the view model. Coroutines in the
 * view's lifecycle scope collect the class lists and the filter setting, and redraw the lists,
 * tabs, loading state and results whenever either changes. A MotionLayout title switches between a
 * normal state and a search state. The language picker returns a name, which is matched against
 * the first classes to change the filter.
 */
package app.viewmodel

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.banner.LoadFailedView
import app.banner.LoadingDialogController
import app.base.BaseFragment
import app.voice2.CommonUtils
import app.voice2.ViewModelProviderHelper
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvaria.android.ui.select.ChooseLanguageActivity
import android.content.Intent
import click.DebouncedClickListener
import com.melvaria.android.R
import com.melvaria.android.databinding.FragmentSelectVoiceBinding
import click.setDebouncedClick
import decoration.GradientEdgeDecoration
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import mixpanel.MixpanelHelper

class SelectVoiceFragment : BaseFragment<FragmentSelectVoiceBinding, VoiceListViewModel>() {

    /**
     * Registered as a field initializer because AndroidX requires result callbacks to be
     * registered before the fragment is created.
     */
    val voiceResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The language page answers with the chosen first class's name.
            val name = result.data?.getStringExtra("KEY_CHOOSE_LANGUAGE") ?: return@registerForActivityResult
            // If no first class has this name, the filter is left unchanged; if several share it,
            // the first one wins.
            viewModel.firstClasses.value.firstOrNull { it.name == name }?.let { item -> viewModel.updateFilter { copy(firstClass = item) } }
        }

    val emptyHolder = LoadingDialogController(0)
    /**
     * Both lists use FilterClassAdapter and differ only in the type passed to VoiceBeanActions: 0
     * for rvClass1 and 1 for rvClass2.
     */
    val classAdapter = FilterClassAdapter(VoiceBeanActions(this, 0))
    val voiceAdapter = FilterClassAdapter(VoiceBeanActions(this, 1))

    val pagerAdapter by lazy {
        VoiceTypePagerAdapter(
            this,
        )
    }
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // A swipe to another page narrows the filter to that page's class.
        override fun onPageSelected(position: Int) {
            // getOrNull makes a null list or an out-of-range position do nothing; otherwise the
            // same type-0 action as a classAdapter click runs, with the page position.
            pagerAdapter.voiceTypes?.getOrNull(position)?.let { VoiceBeanActions(this@SelectVoiceFragment, 0)(it, position) }
        }
    }

    var isFilterShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // backCallback is already built when onAttach runs, because property initializers run at
        // construction. Binding it to this fragment's lifecycle limits it to the time while the
        // fragment is started and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    val backCallback = object : OnBackPressedCallback(true) {
        // Back leaves the search first, then the screen.
        override fun handleOnBackPressed() {
            if (binding.motionTitle.currentState == R.id.search) resetMotionLayout(binding.motionTitle) else parentFragmentManager.popBackStack()
        }
    }

    /**
     * The bottom inset becomes the root's bottom padding and the top inset the title's top
     * padding; left and right padding stay as they are. For example, top 24 and bottom 48 give the
     * title 24 above and the root 48 below.
     */
    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.bottom
        )
        binding.motionTitle.setPadding(
            binding.motionTitle.paddingLeft,
            insets.top,
            binding.motionTitle.paddingRight,
            binding.motionTitle.paddingBottom
        )
    }

    override fun createViewModel() = ViewModelProviderHelper(this).get(VoiceListViewModel::class.java)


    companion object {
        const val DEFAULT_REQUEST_SOURCE = 0 // 默认请求来源
    }

    fun showHintOverlay(errorMessage: String? = null) {
        // 移除已有的提示浮层
        val root = binding.root
        // The loop counts down so that removing a child never shifts the index of a child not yet
        // visited; it drops every earlier overlay tagged with a LoadFailedView.
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child.tag is LoadFailedView) {
                root.removeView(child)
            }
        }

        val messageView = LoadFailedView(binding.root, HintOverlayAction(errorMessage, this, 0))

        messageView.attachView()
    }


    /**
     * Clears overlays the same way, then animates from whatever state the title is in to normal.
     */
    fun resetMotionLayout(motionTitle: MotionLayout) {
        val root = binding.root
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child.tag is LoadFailedView) {
                root.removeView(child)
            }
        }
        motionTitle.setTransition(motionTitle.currentState, R.id.normal)
        motionTitle.transitionToEnd()

    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        // Bundle.getInt gives 0 for a missing key, so the fallback only covers null arguments;
        // both cases yield DEFAULT_REQUEST_SOURCE.
        viewModel.page = arguments?.getInt("RequestFrom") ?: DEFAULT_REQUEST_SOURCE

        // The desc text depends only on whether page is 0; any other source gets the second text.
        MixpanelHelper.track(
            "view_TTS_list",
            "desc" to if (viewModel.page == DEFAULT_REQUEST_SOURCE) "从tts首页点击more进入" else "从多人配音页进入"
        )

        binding.ivBack.setDebouncedClick { backCallback.handleOnBackPressed() }

        binding.tvFilterLanguage.setDebouncedClick {
            // Sends every first-class name plus the current one; voiceResultLauncher handles the
            // answer.
            voiceResultLauncher.launch(Intent(requireContext(), ChooseLanguageActivity::class.java)
                .putStringArrayListExtra("KEY_INPUT_LANGUAGE_LIST", ArrayList(viewModel.firstClasses.value.map { it.name }))
                .putExtra("KEY_INPUT_LANGUAGE", viewModel.filterSetting.value.firstClass.name))
        }

        binding.ivSearch.setOnClickListener(ViewClickListener(this, 0))
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        // The search text is read at click time, and repeated taps within the 400 interval are
        // dropped.
        binding.btnSearch.setOnClickListener(DebouncedClickListener(400) { viewModel.search(binding.etSearch.text.toString()) })

        val motionTitle = binding.motionTitle
        binding.motionTitle.setTransitionListener(SearchTransitionListener(this, motionTitle))

        binding.rvClass1.adapter = classAdapter
        // With one span and horizontal orientation, the second-class list is a single row that
        // scrolls sideways.
        binding.rvClass2.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        val space = getDimensionOffset(com.melvaria.base.R.dimen.dp_5)
        // Each item gets dp_5 on both sides, so two neighbours end up twice that apart.
        binding.rvClass2.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) = outRect.set(space, 0, space, 0)
        })

        with(binding.rvClass2) {
            voiceAdapter.recyclerView = binding.rvClass2

            adapter = voiceAdapter
            // Page changes reach both voiceAdapter's helper and pageChangeCallback, which is
            // registered below.
            binding.viewpager.registerOnPageChangeCallback(voiceAdapter.lazyHelper.value)
            // On a fresh RecyclerView, the count is 1 right after the spacing decoration, so the
            // gradient is added once; if this code runs again on the same list, the count is
            // higher and the gradient is not added again.
            if (itemDecorationCount == 1) {
                addItemDecoration(
                    GradientEdgeDecoration(
                        CommonUtils.appContext.resources.getDimension(com.melvaria.base.R.dimen.dp_30),
                        intArrayOf(0xffffff, 0x44ffffff, -0x1),
                        floatArrayOf(0f, 0.3f, 0.8f)
                    )
                )
            }
        }

        binding.ivFilter.setOnClickListener(ViewClickListener(this, 1))
        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)

        // These run in the view's lifecycleScope, so they are cancelled when the fragment's view
        // is destroyed.
        with(viewLifecycleOwner.lifecycleScope) {
            // combine emits after both flows have a value and then again on each emission from
            // either one; the lambda does the work, and the empty collect just keeps the flow
            // running.
            launch { combine(viewModel.firstClasses, viewModel.filterSetting, FilterLoaderLambda(this@SelectVoiceFragment, 0)).collect() }
            launch { combine(viewModel.secondClasses, viewModel.filterSetting, FilterLoaderLambda(this@SelectVoiceFragment, 1)).collect() }
            launch { combine(viewModel.secondClasses, viewModel.filterSetting, FilterTabsUpdater(this@SelectVoiceFragment)).collect() }
            // A new FilterVisibilityUpdater is built for each filter setting.
            launch { viewModel.filterSetting.collect { FilterVisibilityUpdater(this@SelectVoiceFragment).run(it) } }
            launch { viewModel.eventTracker.flow.collect { LoadingToggleCollector(this@SelectVoiceFragment)(it) } }
            launch { viewModel.prepareStateFlow.collect { ObserveVoiceStateSuspend(this@SelectVoiceFragment)(it) } }
            launch { VoiceLoadCollector(this@SelectVoiceFragment)() }
        }
    }

}
