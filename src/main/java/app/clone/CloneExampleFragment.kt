/*
 * Shows a list of clone examples and a create button, using a view model obtained through
 * ViewModelProviderHelper with the hosting activity. When the view is ready, it attaches a
 * MixedListAdapter, starts loading the examples and feeds each non-null list to the adapter's
 * differ. The view model's player is paused whenever the fragment pauses.
 */
package app.clone

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncListDiffer
import com.melvaria.android.databinding.FragmentCloneExampleBinding
import album.ui.MixedListAdapter
import app.base.BaseFragment
import app.flow.DispatchLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.voice2.ViewModelProviderHelper
import click.onClick

class CloneExampleFragment : BaseFragment<FragmentCloneExampleBinding, CloneExampleViewModel>() {

    companion object {
        const val startPosition = 0
    }

    lateinit var adapter: MixedListAdapter

    override fun onPause() {
        viewModel.player.pause()
        super.onPause()
    }

    override fun createViewModel(): CloneExampleViewModel {
        return ViewModelProviderHelper(requireActivity()).get(
            CloneExampleViewModel::class.java
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        adapter = MixedListAdapter(
            CloneAdapterCallback(this),
            requireContext()
        )

        binding.apply {
            rvCloneExample.adapter = adapter
            // With no item animator, rows updated by the differ change without animation.
            rvCloneExample.itemAnimator = null
            lifecycleScope.launch { // 这里使用 launch 启动协程 开始collect
                // The child launch lets loading run alongside collection; calling it inline would
                // delay collection until loadExamples returned.
                launch { viewModel.loadExamples() } // 单独使用launch启动一个协程
                viewModel.cloneExamples.collectLatest { // 收集列表数据 提交给differ进行差分比较
                    // Null emissions are skipped, so the last submitted list stays on screen.
                    if (it != null) {
                        (adapter.differ as AsyncListDiffer<CloneExampleItem>).submitList(it)
                    }
                }
            }
            btnCreate.onClick(DispatchLambda(this@CloneExampleFragment, 19))
        }
    }

}
