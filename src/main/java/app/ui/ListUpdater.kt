/*
 * Swaps the adapter's items, keeps the selected index, and redraws every row.
 */
package app.ui

fun SearchScreen.updateList(data: List<Any>) {
    val selected = adapter.selectedIndex
    adapter.items = data
    adapter.selectedIndex = selected
    adapter.notifyDataSetChanged()
}
