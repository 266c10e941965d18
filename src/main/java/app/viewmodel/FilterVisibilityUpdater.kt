/*
 * Applies a filter state to the fragment's filter bar. The icon's activated flag follows the
 * third-class selections, so an empty map leaves it off. The separator, icon and language label
 * follow the first class.
 */
package app.viewmodel

import android.view.View

internal class FilterVisibilityUpdater(
    private val fragment: SelectVoiceFragment
) {
    suspend fun run(value: FilterState) {
        val binding = fragment.binding
        // Filter icon should be activated if any thirdClassSelections value is not "All"
        binding.ivFilter.isActivated = value.thirdClassSelections.values.any { it.name != "All" }
        // INVISIBLE keeps the views' space in the layout, unlike GONE. The language label is
        // disabled along with them and enabled again in the other branch.
        if (value.firstClass.isIxneNex) {
            binding.viewSeparator.visibility = View.INVISIBLE
            binding.ivFilter.visibility = View.INVISIBLE
            binding.tvFilterLanguage.isEnabled = false
        } else {
            binding.viewSeparator.visibility = View.VISIBLE
            binding.ivFilter.visibility = View.VISIBLE
            binding.tvFilterLanguage.isEnabled = true
        }
    }
}
