/*
 * Connects a MyVoiceFragment's view model to its screen by starting four coroutines in the
 * caller's scope. One starts the voice load. One mirrors the loading state onto the
 * pull-to-refresh header. One copies each emitted voice list into the adapter. One turns track
 * event codes into messages, a recharge dialog or a redrawn row. All four end when that scope is
 * cancelled, and only the loading-state collector also pauses while the fragment is below RESUMED.
 */
package app.clone

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.AppHelpers.showRechargeDialog
import app.util.showStringResource
import app.util.showTextDefault
import app.voice2.CommonUtils

class CloneCollectorLauncher(
    private val fragment: MyVoiceFragment
) {

    fun launch(scope: CoroutineScope) {
        with(fragment) {
            scope.launch {
                viewModel.loadMyVoices()
            }
            scope.launch {
                // Collection restarts each time the lifecycle reaches RESUMED and is cancelled
                // when it drops below, so header updates only happen while the screen is resumed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.loadingState.collectLatest {
                        when (it) {
                            // State 0 ends the refresh, and the state check keeps it from
                            // finishing a header that is not refreshing; values other than 0 and 1
                            // are ignored.
                            0 -> {
                                if (binding.smartRefresh.state == RefreshState.Refreshing) {
                                    binding.smartRefresh.finishRefresh()
                                }
                            }

                            1 -> {
                                // Skipping this while already refreshing keeps a user's pull from
                                // being restarted.
                                if (binding.smartRefresh.state != RefreshState.Refreshing) {
                                    // 仅播放下拉刷新动画
                                    binding.smartRefresh.autoRefreshAnimationOnly()
                                }
                            }
                        }
                    }
                }
            }
            scope.launch {
                viewModel.myVoices.collectLatest {
                    // The list is replaced wholesale and fully redrawn, so each emission
                    // overwrites all earlier rows.
                    adapter.list.clear()
                    adapter.list.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
            scope.launch {
                viewModel.trackEventState.collectLatest {
                    // Codes 1 and 20 show the same network error, 11 opens the recharge dialog,
                    // and any unmatched value does nothing.
                    when (it) {
                        0 -> showTextDefault("Clone successfully")
                        1 -> showStringResource(com.melvaria.common.R.string.error_network)

                        2 -> showTextDefault(getString(com.melvaria.android.R.string.tip_clone_file_lack))

                        3 -> showTextDefault(getString(com.melvaria.android.R.string.tip_clone_file_invalid))

                        20 -> showStringResource(com.melvaria.common.R.string.error_network)
                        11 -> showRechargeDialog(
                            CommonUtils.route,
                            requireActivity(),
                            6,
                            "PURCHASE_PREFER_BENEFIT_CLONE"
                        )

                        is NameModifiedEvent -> {
                            // indexOf uses equals, so the row is redrawn only when the event's
                            // voiceBean equals a listed item; -1 skips the update.
                            val index = adapter.list.indexOf(
                                it.voiceBean
                            )
                            if (index >= 0) {
                                adapter.notifyItemChanged(index)
                            }
                        }

                        is NameSensitiveValidationEvent -> showStringResource(com.melvaria.common.R.string.error_text_violation)
                    }
                }
            }
        }
    }
}
