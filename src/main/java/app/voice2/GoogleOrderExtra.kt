/*
 * Immutable holder for an order number, SKU id and two integer codes.
 */
package app.voice2

data class GoogleOrderExtra(
    val proceed: Int,
    val orderNo: String,
    val productType: Int,
    val skuId: String,
)
