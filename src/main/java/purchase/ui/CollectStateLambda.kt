/*
 * Marks each non-null selected sku as share-visible; null emissions are ignored.
 */
package purchase.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun collectShareState(fragment: ValueAddedDialog) {
    fragment.viewModel.selectedSkuFlow.collectLatest {
        if (it != null) {
            fragment.shareVisibility[it] = true
        }
    }
}
