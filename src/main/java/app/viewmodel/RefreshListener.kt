package app.viewmodel

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import refresh.OnRefreshCallback
import refresh.RefreshOwner

class RefreshListener(
    internal val fragment: VoiceSecondFragment
) : OnRefreshCallback, RefreshOwner {
    /**
     * Every pull-to-refresh hands the same resetPageA mapper to updateSettings.
     */
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        fragment.viewModel.updateSettings(StateMapperFunctions.resetPageA)
    }
}
