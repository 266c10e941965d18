/*
 * Reacts to clicks in the filter dialog according to the type given at construction: 0 closes the
 * dialog, 1 resets the dialog's pending filter to FilterSetting.DEFAULT, and any other value
 * applies the pending filter and closes.
 */
package app.viewmodel

import android.view.View
import kotlinx.coroutines.flow.update

class FilterClickListener(
    val fragment: FilterDialogFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.dismiss()

            1 -> fragment.filterState.update { FilterSetting.DEFAULT }

            else -> {
                // Only thirdClassSelections is copied from the dialog's pending state; the view
                // model's other filter fields keep their current values.
                fragment.viewModel.updateFilter { copy(thirdClassSelections = fragment.filterState.value.thirdClassSelections) }
                com.google.android.play.core.appupdate.b_2.p(
                    "TTS_list_Filter_Confirm",
                    "Filters" to fragment.viewModel.filterSetting.value.cacheKey()
                )
                fragment.dismiss()
            }
        }
    }
}
