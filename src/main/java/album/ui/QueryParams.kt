/*
 * Holds the media query settings: a filter bit mask, a row limit where -1 means none, a sort
 * column and a sort direction.
 */
package album.ui

data class QueryParams(
    val filterType: Int = 0x0002,
    val resultNum: Int = -1,
    val sortColumn: String = "_id",
    val desc: Boolean = true
)
