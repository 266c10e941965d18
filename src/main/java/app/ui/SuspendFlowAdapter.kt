/*
 * Wraps a collector and maps each upstream value according to kind before forwarding it. Source is
 * cast to the object that the chosen case needs.
 */
package app.ui

import app.player2.AudioPlayer
import app.download.DownloadViewModel
import app.download.FilePlayState
import app.player.PlaybackController
import app.viewmodel.VoiceListViewModel
import com.melvaria.common.reposity.bean.PurchaseActivityWrapper
import kotlinx.coroutines.flow.FlowCollector

class SuspendFlowAdapter(
    private val collector: FlowCollector<Any?>,
    private val source: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // kind selects how the upstream value is mapped before it is passed on
        when (kind) {
            0 -> {
                val vm = source as PurchaseViewModel
                // The activity is stored on the view model before anything is emitted, and a null
                // activity emits null instead of an offer.
                vm.activity = value as PurchaseActivityWrapper?
                collector.emit(
                    vm.activity.let { if (it == null) null else vm.buildOffer(it) }
                )
            }
            1 -> {
                val vm = source as VoiceListViewModel
                // The upstream value is ignored here, and the grouped categories are reloaded on
                // every emission.
                val grouped = vm.filterRepository.loadGroupedThirdCategories()
                collector.emit(grouped.takeIf { it.size > 1 }) // null unless there is more than one group
            }
            2 -> {
                val vm = source as PlaybackController
                collector.emit(
                    ((value as Number).toInt().toFloat() / vm.duration * 100).toInt()
                )
            }
            3 -> {
                val vm = source as AudioPlayer
                // Pairs the truncated value with the player's current duration, read at the moment
                // of emission.
                collector.emit(Pair((value as Number).toInt(), vm.currentDuration))
            }
            4 -> {
                val vm = source as DownloadViewModel
                collector.emit(
                    FilePlayState((value as Number).toInt() == 6, vm.currentFile)
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (source as suspend (Any?) -> Any?).invoke(value)
                collector.emit(value)
            }
        }
    }
}
