/*
 * Pairs an integer SKU id with a label index for lifetime configuration.
 */
package com.melvaria.common.reposity.bean

data class LifetimeIndex(
    val sku_id: Int,
    val label_index:Int,

){


}
