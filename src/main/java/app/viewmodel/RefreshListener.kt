package app.viewmodel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(
    internal val fragment: VoiceSecondFragment
) : OnRefreshListener, OnLoadMoreListener {
    /**
     * Every pull-to-refresh goes back to the first page; every load-more asks for the next.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.updateSettings(StateMapperFunctions.updatePage)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.updateSettings(StateMapperFunctions.nextPage)
    }
}
