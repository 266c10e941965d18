/*
 * Replaces the background music adapter's items with each emitted list and redraws everything; a
 * null list leaves the adapter empty.
 */
package app.ui

class ListUpdateCollector(private val fragment: SelectBgmFragment) {

        suspend fun invoke(list: List<Any>?) {
            fragment.bgmAdapter.apply {
                items.clear()
                list?.let {
                    items.addAll(it)
                }
                notifyDataSetChanged()
            }
        }
}
