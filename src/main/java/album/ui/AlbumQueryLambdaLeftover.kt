/*
 * Derives list rows from combined inputs: album sources get their progress status, and clone
 * example rows get new play states from a player action. The play-state update leaves at most one
 * track in the PLAYING state across the list, and the action's target track takes the state its
 * codes choose. Each step depends only on its arguments.
 */
package album.ui

import app.clone.CloneExampleBean
import app.clone.CloneExampleItem
import app.clone.PlayState
import app.clone.TrackKind
import app.download.FilePlayState
import app.state.ActionInfo
import app.state.FileSelectionState
import app.state.ItemDetail
import app.state.ProgressState
import app.tts.IxneNexResource
import app.viewmodel.FilterSetting
import app.voice2.DownloadFile
import app.voice2.HistoryAudioConfig
import app.voice2.UserParameter
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean
import com.melvaria.album.Source
import com.melvaria.common.reposity.bean.NewAccount

/**
 * The combine steps of AlbumQueryLambda that no flow is built with (kinds of another version: ProgressState,
 * CloneExampleBean, ItemDetail). Kept out of the build.
 */
class AlbumQueryLambdaLeftover {
    fun albumUiBeans(it: List<Source>, progressState: ProgressState): List<AlbumUiBean> {
        return it.map { source: Source ->
            val status =
                progressState.progress.statusBySource[source]?.let { t -> if (t == -1) -1 else t }
            AlbumUiBean(source, status)
        }
    }

    fun updatedItems(
        items: List<CloneExampleItem>?,
        action: Pair<ActionInfo<*>, Int>,
    ): List<CloneExampleItem>? {
        // A null target leaves the list as it is, and a null list stays null.
        val raw = action.first.target as CloneExampleBean? ?: return items
        val originalItems = items ?: return null
        val playType = action.second
        // This is evaluated only for the matching row. For example, playType 3 gives LOADING, and
        // playType 6 gives PLAYING even when status is 2, because the PLAYING branch is checked
        // first.
        val targetState = {
            when {
                playType == 6 -> PlayState.PLAYING
                action.first.status == 2 || playType == 2 || playType == 3 -> PlayState.LOADING
                else -> PlayState.IDLE
            }
        }
        // Only the row at raw.index takes targetState, on raw.type's track. Every other PLAYING
        // track, in that row or another, falls back to IDLE, while LOADING tracks elsewhere are
        // kept.
        return originalItems.mapIndexed { i, item ->
            when {
                i == raw.index && raw.type == TrackKind.ORIGINAL -> {
                    item.copy(
                        originStatus = targetState(),
                        aiStatus = if (item.aiStatus == PlayState.PLAYING) PlayState.IDLE else item.aiStatus,
                    )
                }

                i == raw.index && raw.type == TrackKind.AI -> {
                    item.copy(
                        aiStatus = targetState(),
                        originStatus = if (item.originStatus == PlayState.PLAYING) PlayState.IDLE else item.originStatus,
                    )
                }

                item.originStatus == PlayState.PLAYING -> {
                    item.copy(
                        originStatus = PlayState.IDLE,
                        aiStatus = if (item.aiStatus == PlayState.PLAYING) PlayState.IDLE else item.aiStatus,
                    )
                }

                item.aiStatus == PlayState.PLAYING -> {
                    item.copy(aiStatus = PlayState.IDLE)
                }

                else -> {
                    item
                }
            }
        }
    }

    fun filterDetail(
        filter: FilterSetting?,
        detail: ItemDetail?,
    ): Pair<FilterSetting?, ItemDetail?> {
        // Pairs the two as given, nulls included.
        return filter to detail
    }
}
