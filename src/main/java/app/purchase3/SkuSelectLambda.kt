/*
 * Treats skus as two slots: type 0 replaces slot 1, other types replace slot 0, then the untouched
 * slot's id is emitted if non-null.
 */
package app.purchase3

suspend fun selectSku(
    type: Int,
    manager: PurchaseViewModel,
    skuId: String?
) {
    if (type == 0) {
        manager.skus = listOf(manager.skus.firstOrNull(), skuId)
        manager.skus.firstOrNull()?.let {
            manager.loadingState.emit(it)
        }
    } else {
        manager.skus = listOf(skuId, manager.skus.getOrNull(1))
        manager.skus.getOrNull(1)?.let {
            manager.loadingState.emit(it)
        }
    }
}
