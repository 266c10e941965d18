/*
 * Runs one of several suspending transforms chosen by caseId, with captured holding the owner or
 * function that case needs. Cases 0 to 2 cast captured to a dialog or view model and build filter,
 * voice or history results. Cases 3 and up call a captured function on flow values and emit its
 * result or hand over the collector. A wrong cast fails with ClassCastException only when the
 * block is invoked.
 */
package app.viewmodel

import android.net.Uri
import android.view.View
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import com.melvaria.android.databinding.DialogFragmentSecondClassBinding
import com.melvaria.android.ui.select.FilterClassItem
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.repo.HistoryFileSubViewModel
import app.download.FilePlayState
import app.download.HistoryFileUiBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.state.ActionInfo
import model.FileSelectionState
import app.voice2.DownloadFile
import utils.Utils

class SuspendBlock(
    val caseId: Int,
    val captured: Any?
) {
    /**
     * Wraps a collector-aware function as case 5, which the when below sends to flowCase4.
     */
    constructor(function: suspend (FlowCollector<Any?>, Any?, Any?) -> Any?) : this(5, function)

    // Routes the two arguments to the block selected by caseId
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        0 -> SuspendBlockFilterDialog(captured as FilterDialogFragment).filterCase(first as Map<String, List<FilterClassItem>>?, second as FilterState)
        1 -> voiceCase(first as ActionInfo<Any?>, second as Pair<Any?, Any?>)
        2 -> historyCase(first as List<DownloadFile>?, second as Pair<FilePlayState, FileSelectionState>)
        3 -> flowCase(first as FlowCollector<Any?>, second, captured as suspend (Any?) -> Any?)
        4 -> flowCase3(first as FlowCollector<Any?>, second as Array<Any?>, captured as suspend (Any?, Any?) -> Any?)
        else -> flowCase4(
            first as FlowCollector<Any?>,
            second as Array<Any?>,
            captured as suspend (FlowCollector<Any?>, Any?, Any?) -> Any?
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun voiceCase(_args: ActionInfo<*>, resource: Pair<Any?, Any?>): Any? {
        val v = captured as VoiceViewModel
        with(v) {
            // Refresh is requested only when the incoming action differs from the store's current
            // value.
            val refresh = (actionStore.current.value != _args)
            return filterVoices(_args, resource, refresh)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun historyCase(_args: List<DownloadFile>?, f: Pair<FilePlayState, FileSelectionState>): List<HistoryFileUiBean>? {
        val v = captured as HistoryFileSubViewModel
        with(v) {
            // A file counts as playing only while playback is on; otherwise no row is marked as
            // playing.
            val playingFile = if (f.first.isPlay) f.first.playingFile else null
            if (_args == null) return null
            val pretty = mutableListOf<DownloadFile>()
            _args.forEach {
                // toFile accepts only file-scheme URIs. A row whose file is gone is deleted from
                // the database in a launched coroutine that is not awaited, and it is left out of
                // the result.
                val exists = Uri.parse(it.path).toFile().exists()
                if (exists.not()) {
                    viewModelScope.launch {
                        MelvaRiaDB.downloadDao().delete(it)
                    }
                } else {
                    pretty.add(it)
                }
            }
            // isSelected is null outside select mode, and false for files missing from the
            // selection map.
            val isSelectMode = (f.second.isSelectMode)
            return pretty.map {
                HistoryFileUiBean(
                    file = it,
                    isPlay = (it == playingFile),
                    isSelected = if (isSelectMode) (f.second.selection.items as LinkedHashMap<DownloadFile, Boolean>)[it] ?: false else null
                )
            }
        }
    }

    suspend fun flowCase(collector: FlowCollector<Any?>, _args: Any?, function: suspend (Any?) -> Any?) {
        val v = function(_args)
        collector.emit(v)
    }

    suspend fun flowCase3(collector: FlowCollector<Any?>, _args: Array<Any?>, function: suspend (Any?, Any?) -> Any?) {
        // The array must hold at least two values; only the first two are passed.
        val v = function(_args[0], _args[1])
        collector.emit(v)
    }

    suspend fun flowCase4(this_: FlowCollector<Any?>, _args: Array<Any?>, function: suspend (FlowCollector<Any?>, Any?, Any?) -> Any?) {
        // The function emits through the collector itself, and its return value is dropped.
        function(this_, _args[0], _args[1])
    }
}
