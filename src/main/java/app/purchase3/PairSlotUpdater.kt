/*
 * Index 0 stores newItemId in the second slot of the owner's SKU pair, and any other index stores
 * it in the first slot. The opposite slot's id is then emitted as the default if it is not null.
 */
package app.purchase3

class PairSlotUpdater(
    private val slotIndex: Int,
    private val owner: MembershipViewModel,
    private val newItemId: String?
) {
    suspend fun update() {
        if (slotIndex == 0) {
            owner.skus = owner.skus.copy(second = newItemId)
            owner.skus.component1()?.let { owner.defaultSkuId.emit(it) }
        } else {
            owner.skus = owner.skus.copy(first = newItemId)
            owner.skus.component2()?.let { owner.defaultSkuId.emit(it) }
        }
    }
}
