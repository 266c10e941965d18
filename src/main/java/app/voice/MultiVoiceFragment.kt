/*
 * Builds the multi-voice screen around the item list held by the HomeViewModel's voice repository.
 * onViewReady wraps that shared list in the adapter, attaches drag handling, and sets the click
 * and slider listeners. It also starts coroutines on the view's lifecycle scope, including one
 * that refreshes the convert button and the empty state for each item emitted by changedItems.
 * Window insets set the root's top padding and store the bottom inset. A KeyboardPopupWindow,
 * whose callback is a LayoutAdjuster, is shown when the view is ready and hidden when the view is
 * destroyed.
 */
package app.voice

import album.ui.MultiClickListener
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.media2.KeyboardPopupWindow
import app.ui.HomeViewModel
import app.ui.SliderListener
import app.voice2.ViewModelProviderHelper
import click.DebouncedClickListener
import com.melvaria.android.databinding.FragmentMultiVoiceBinding
import kotlinx.coroutines.launch

class MultiVoiceFragment : BaseFragment<FragmentMultiVoiceBinding, HomeViewModel>() {

    val handler = android.os.Handler(Looper.getMainLooper())

    lateinit var adapter: MultiVoiceAdapter

    var popupHelper: KeyboardPopupWindow? = null

    var topInset: Int = 0

    var bottomInset: Int = 0

    override fun createViewModel(): HomeViewModel {
        return ViewModelProviderHelper(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        val repository = viewModel.voiceRepository.value
        val list = repository.items

        val callback = MultiVoiceCallback(this, repository)
        adapter = MultiVoiceAdapter(list, callback)
        // The initial load starts only when there is no saved state. It runs in the fragment's
        // lifecycleScope, not the view's, so destroying the view alone does not cancel it.
        if (savedInstanceState == null) {
            lifecycleScope.launch { InitialVoiceLoader(this@MultiVoiceFragment, repository).run() }
        }

        binding.btnAddLine.setOnClickListener(MultiClickListener(6, this, repository))

        val helper = VoiceItemTouchCallback(adapter)
        val rvList = binding.rvList
        rvList.adapter = helper.adapter
        helper.attachToRecyclerView(rvList)
        binding.btnConvert.setOnClickListener(ClickHandler(this, 0))

        binding.seekBarAudio.addOnChangeListener(SliderListener(this, 1))

        binding.ivExport.setOnClickListener(ClickHandler(this, 1))

        binding.ivFiles.setOnClickListener(DebouncedClickListener(400, LayoutAdjuster(this, 1)))

        binding.ivPlay.setOnClickListener(ClickHandler(this, 2))

        // One listener instance is shared by the coin icon and the character count.
        val listener = DebouncedClickListener(400, LayoutAdjuster(this, 2))
        binding.ivCoin.setOnClickListener(listener)
        binding.tvCharacters.setOnClickListener(listener)

        // The view's lifecycle scope cancels these collectors when the view is destroyed, so each
        // new view starts its own set.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch(block = ViewStateCollector(this, repository))
        scope.launch(block = AudioProgressCollector(this))
        scope.launch { PlayStateCollector(this@MultiVoiceFragment).collect() }
        scope.launch(block = AccountCollector(this))
        scope.launch(block = ConsumeCoinCollector(this))
        scope.launch { repository.changedItems.collect { adapter.updateConvertButton(it); adapter.updateEmptyState() } }

        val popupWindow = KeyboardPopupWindow(requireActivity())
        popupWindow.callback = LayoutAdjuster(this, 0)
        popupWindow.show()
        popupHelper = popupWindow
    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)

        // Top padding changes only when the top inset differs from the stored one, and the other
        // three paddings stay as they are. The bottom inset is only stored.
        if (insets.top != topInset) {
            topInset = insets.top
            binding.root.setPadding(
                binding.root.paddingLeft,
                insets.top,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )
        }

        bottomInset = insets.bottom
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the popup shown in onViewReady so it does not outlive the view.
        popupHelper?.hide()
    }
}
