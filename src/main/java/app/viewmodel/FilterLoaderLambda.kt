/*
 * Reacts to a list of filter classes and the current filter selection in one of two ways chosen by
 * mode. Mode 0 updates the language filter label and returns the shown name. Any other mode
 * rebuilds the class list and returns Unit.
 */
package app.viewmodel

import com.melvaria.android.ui.select.FilterClassItem

class FilterLoaderLambda(
    private val fragment: SelectVoiceFragment,
    private val mode: Int,
) : suspend (List<FilterClassItem>, FilterState) -> Any? {
    override suspend fun invoke(items: List<FilterClassItem>, selection: FilterState): Any? {
        when (mode) {
            0 -> {
                var name: String? = null
                // With no items the label is left as it was and null is returned.
                if (items.isNotEmpty()) {
                    name = selection.firstClass.name
                    fragment.binding.tvFilterLanguage.text = name
                    // Sets the shown flag when the first class is the all-items entry; nothing
                    // here ever clears it.
                    if (name == FilterState.ALL_ITEM.name && !fragment.isFilterShown) {
                        fragment.isFilterShown = true
                    }
                }
                return name
            }
            else -> {
                // Marks only the items named like the selected second class. For example, items A
                // and B with B selected give flags false and true.
                val list = items.mapIndexed { _, item ->
                    FilterClassUiBean(
                        item.name,
                        item.id,
                        item.showName,
                        item.name == selection.secondClass.name,
                    )
                }
                fragment.classAdapter.submitList(list)
                return Unit
            }
        }
    }
}
