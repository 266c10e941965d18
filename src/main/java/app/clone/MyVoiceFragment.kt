/*
 * Hosts a list backed by MyVoiceAdapter with pull-to-refresh, where a refresh starts automatically
 * each time the fragment starts and is finished when it stops. onViewReady sets up the adapter,
 * spacing, refresh listener and header color, then launches a collector in the fragment's
 * lifecycle scope.
 */
package app.clone

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.melvaria.android.databinding.FragmentMyVoiceBinding
import com.melvaria.common.R
import app.base.BaseFragment
import app.callbacks.RefreshCallback
import app.ui.SpacingItemDecoration
import app.voice2.ViewModelProviderHelper
import kotlinx.coroutines.launch

class MyVoiceFragment : BaseFragment<FragmentMyVoiceBinding, CloneExampleViewModel>() {

    val adapter = MyVoiceAdapter(MyVoiceCallback(this))

    override fun onStart() {
        super.onStart()
        // 自动刷新
        getBinding().smartRefresh.autoRefresh()
    }

    override fun onStop() {
        super.onStop()
        // Ends any refresh still running so the indicator doesn't stay active while the fragment
        // is stopped.
        getBinding().smartRefresh.finishRefresh()
    }

    override fun createViewModel(): CloneExampleViewModel {
        return ViewModelProviderHelper(requireActivity()).get(CloneExampleViewModel::class.java)
    }

    public override fun onViewReady(savedInstanceState: Bundle?) {
        com.google.android.play.core.appupdate.b_2.o("view_Clone_MyVoice")
        getBinding().rvList.setAdapter(adapter)
        getBinding().rvList.addItemDecoration(
            SpacingItemDecoration(this, 1)
        )
        getBinding().smartRefresh.setOnRefreshListener(RefreshCallback(this, 19))
        val refreshHeader = getBinding().refreshHeader
        // Only one color is passed, so the refresh header animates in the primary color alone.
        val colors = intArrayOf(this.resources.getColor(R.color.primary))
        refreshHeader.setColorSchemeColors(
            *colors
        )
        // The lifecycleScope ties the collector to the fragment's lifecycle.
        lifecycleScope.launch {
            CloneCollectorLauncher(this@MyVoiceFragment).launch(this)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
