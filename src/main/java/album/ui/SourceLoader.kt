package album.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvaria.album.Source
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/** The picker's chosen files: each file's Uri with its order, 0 for the first chosen. */
data class OrderedSelection(val map: Map<Uri, Int> = emptyMap())

data class AlbumSelection(val orderedSelection: OrderedSelection = OrderedSelection()) {
    val count get() = orderedSelection.map.size
}

/** The selection as a flow, with its current value in state. */
class SelectionFlow(val state: MutableStateFlow<AlbumSelection>) : Flow<AlbumSelection> by state

/** Chooses files in order, at most maxSelectNum of them. */
class AlbumFileList(var maxSelectNum: Int) {
    val selectionFlow = SelectionFlow(MutableStateFlow(AlbumSelection()))

    /** false when a file is refused because maxSelectNum are chosen already. */
    fun select(source: Source, isSelect: Boolean): Boolean {
        val map = selectionFlow.state.value.orderedSelection.map
        if (isSelect && source.uri !in map && map.size >= maxSelectNum) return false
        val uris = map.entries.sortedBy { it.value }.map { it.key }.filter { it != source.uri } + if (isSelect) listOf(source.uri) else emptyList()
        set(uris)
        return true
    }

    /** Keeps only the chosen files that are still among sources. */
    fun update(sources: List<Source>) {
        val present = sources.map { it.uri }.toSet()
        set(selectionFlow.state.value.orderedSelection.map.entries.sortedBy { it.value }.map { it.key }.filter { it in present })
    }

    private fun set(uris: List<Uri>) {
        selectionFlow.state.value = AlbumSelection(OrderedSelection(uris.withIndex().associate { it.value to it.index }))
    }
}

/** The album picker's model: the device's photos and videos and the files chosen among them. */
class SourceLoader : ViewModel() {
    val fileList = AlbumFileList(Int.MAX_VALUE)
    val sourcesFlow = MutableStateFlow<List<Source>>(emptyList())
    val sourceList get() = fileList

    val flow: Flow<List<AlbumUIBean>> = combine(sourcesFlow, fileList.selectionFlow.state) { sources, selection ->
        sources.map { AlbumUIBean(it, selection.orderedSelection.map[it.uri]) }
    }

    suspend fun loadSources() = LoadSourcesLambda(this).invoke(viewModelScope)
}
