/*
 * When the layout's r0 field holds a listener, the run method casts it to RefreshListener and
 * passes nextPageUpdater to updateSettings on its fragment's VoiceListViewModel. Otherwise it
 * calls o on the layout with 2000, true and false.
 */
package app.refresh

import app.viewmodel.RefreshListener
import app.viewmodel.StateMapperFunctions
import app.viewmodel.VoiceListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshRunnable(private val refreshLayout: SmartRefreshLayout) : Runnable {

    override fun run() {
        val listener = refreshLayout.r0
        if (listener != null) {
            ((listener as RefreshListener).fragment.getViewModel() as VoiceListViewModel)
                .updateSettings(StateMapperFunctions.nextPageUpdater)
        } else {
            // No listener attached: end the refresh after a delay
            refreshLayout.o(2000, true, false)
        }
    }
}
