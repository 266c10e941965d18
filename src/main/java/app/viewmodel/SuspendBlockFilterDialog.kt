package app.viewmodel

import android.view.View
import com.melvaria.android.databinding.DialogFragmentSecondClassBinding
import com.melvaria.android.ui.select.FilterClassItem
import kotlinx.coroutines.flow.update

/**
 * Case 0 of SuspendBlock (the R8-merged blocks), the one that is constructed (LaunchLambda): the
 * filter dialog's group list. The other cases belong to other screens and stay with SuspendBlock.
 */
class SuspendBlockFilterDialog(val captured: FilterDialogFragment) {
    /**
     * When some group has no selection, this only writes defaults into filterState and returns.
     * The update re-runs this through the combine in LaunchLambda, and the list is built on that
     * later pass.
     */
    suspend fun filterCase(_args: Map<String, List<FilterClassItem>>?, state: FilterState) {
        val f = captured
        val pretty = _args
        // A null or empty map hides the third-class list.
        if (pretty == null || pretty.isEmpty()) {
            val binding: DialogFragmentSecondClassBinding = f.binding as DialogFragmentSecondClassBinding
            binding.rvThirdClasses.visibility = View.GONE
            return
        }
        val exist = state.thirdClassSelections
        // A group without a selection gets its first item selected
        if (!exist.keys.containsAll(pretty.filterValues { it.isNotEmpty() }.keys)) {
            val m = exist.toMutableMap()
            pretty.keys.forEach {
                val v = if (!m.containsKey(it)) pretty[it]?.firstOrNull() else null
                v?.let { v -> m[it] = v }
            }
            f.filterState.update { old -> old.copy(thirdClassSelections = m) }
            return
        }
        val binding: DialogFragmentSecondClassBinding = f.binding as DialogFragmentSecondClassBinding
        binding.rvThirdClasses.visibility = View.VISIBLE
        val l =
            pretty.map { (key, value) ->
                ThirdClassGroupBean(
                    key,
                    key,
                    value.map {
                        // Only the item whose id matches the group's selected item is marked
                        // selected.
                        FilterClassUiBean(it.name, it.id, it.showName, isSelected = exist[key].let { itt -> (itt?.id == it.id) })
                    }
                )
            }

        f.thirdClassAdapter.setItems(l)
    }

}
