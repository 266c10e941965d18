/*
 * Emits a copy of the item list in which the matching item has isRemoveNoise cleared; an absent
 * item emits nothing.
 */
package app.ixnenex

suspend fun deselectItem(viewModel: CloneImportViewModel, item: CloneLogBean) {
    val value = viewModel.itemsFlow.value
    // 查找项在当前列表中的索引
    val indexOf = value.indexOf(item)
    if (indexOf == -1) return
    val list = CloneImportViewModel.replaceAt(viewModel, value, indexOf, item.copy(isRemoveNoise = false))
    viewModel.itemsState.emit(list)
}
