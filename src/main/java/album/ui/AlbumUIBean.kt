package album.ui

import com.melvaria.album.Source

/**
 * A null or negative selectedOrder means the source is unselected.
 */
data class AlbumUIBean(val source: Source, val selectedOrder: Int?)

/** The album row under the name the adapter and its listeners use. */
typealias AlbumUiBean = AlbumUIBean
