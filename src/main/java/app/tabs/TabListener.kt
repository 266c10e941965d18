/*
 * Handles tab selection for four screens, with kind choosing the screen. Kind 0 moves a ViewPager.
 * Kinds 1 and 2 swap a product list between the two halves of a state pair and then launch a
 * view-model update. Any other kind bolds or unbolds tabs in a history fragment. target is cast to
 * the type that kind expects, so pairing a kind with the wrong target throws ClassCastException.
 */
package app.tabs

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import app.history.ui.HistoryAudioFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.melvaria.android.purchase.databinding.DialogValueAddedBinding
import kotlinx.coroutines.launch
import purchase.ui.PurchaseFragment
import purchase.ui.ValueAddedDialog

internal class TabListener(private val target: Any, private val kind: Int) : OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> (target as ViewPager).currentItem = tab.position
            1 -> {
                val fragment = target as PurchaseFragment
                // This is read before the list is swapped, so selectSku gets the id chosen on the
                // previous tab, not one from the new list.
                val selected =
                    fragment.productAdapter.items?.getOrNull(
                        fragment.productAdapter.selectedIndex,
                    )
                when (tab.position) {
                    0 -> {
                        com.google.android.play.core.appupdate.b_2.p(
                            "Buy_Vip_Sku_Category",
                            "clickSkuCategory" to "Basic VIP",
                        )
                        // Position 0 takes the pair's first list and position 1 the second; a null
                        // flow value leaves the adapter with no items.
                        fragment.productAdapter.items = fragment.viewModel.summaryFlow.value?.first
                        // The index is recomputed only after the new items are set, and refresh
                        // runs last so the rows are drawn with that index.
                        fragment.productAdapter.selectedIndex =
                            fragment.productAdapter.findSelectedIndex()
                        fragment.productAdapter.refresh()
                    }

                    1 -> {
                        com.google.android.play.core.appupdate.b_2.p(
                            "Buy_Vip_Sku_Category",
                            "clickSkuCategory" to "Cloning VIP",
                        )
                        fragment.productAdapter.items = fragment.viewModel.summaryFlow.value?.second
                        fragment.productAdapter.selectedIndex =
                            fragment.productAdapter.findSelectedIndex()
                        fragment.productAdapter.refresh()
                    }
                }

                // Positions other than 0 and 1 leave the list untouched but still reach
                // selectSku.
                val viewModel = fragment.viewModel
                // These are copied into locals before launch, so the coroutine sees the values
                // from this tab selection even if the adapter changes later.
                val position = tab.position
                val selectedId = selected?.skuInfo?.id
                viewModel.viewModelScope.launch {
                    app.purchase3.selectSku(position, viewModel, selectedId)
                }
            }

            2 -> {
                val dialog = target as ValueAddedDialog
                // As with kind 1, the selection is taken before setItems replaces the list.
                val selected = dialog.skuAdapter.selectedItem()
                when (tab.position) {
                    0 -> {
                        com.google.android.play.core.appupdate.b_2.p(
                            "buy_added_Sku_Category",
                            "category" to "tts",
                        )
                        (dialog.binding as DialogValueAddedBinding).llShareArea.visibility = View.GONE
                        // Only position 0 hides the share area; position 1 leaves it as it was,
                        // and LoadSkuCoroutine can make it visible again.
                        dialog.skuAdapter.setItems(dialog.viewModel.skuStateFlow.value?.first)
                    }

                    1 -> {
                        com.google.android.play.core.appupdate.b_2.p(
                            "buy_added_Sku_Category",
                            "category" to "clone",
                        )
                        dialog.skuAdapter.setItems(dialog.viewModel.skuStateFlow.value?.second)
                    }
                }
                val viewModel = dialog.viewModel
                val position = tab.position
                val selectedId = selected?.skuInfo?.id
                viewModel.viewModelScope.launch {
                    app.purchase3.PairSlotUpdater(position, viewModel, selectedId).update()
                }
            }
            else -> {
                // The cast only checks the type; setTabBold is a companion call and does not use
                // the target.
                target as HistoryAudioFragment
                HistoryAudioFragment.Companion.setTabBold(tab, true)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Kinds 0 to 2 do nothing when a tab is unselected.
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> {
                target as HistoryAudioFragment
                HistoryAudioFragment.Companion.setTabBold(tab, false)
            }
        }
    }
}
