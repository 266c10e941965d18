/*
 * Exposes an item's id, price text and coin count with description, and converts it into a
 * SKUBean.
 */
package com.melvaria.common.reposity.bean

import com.ellerix.membership.api.bean.SKUBean

interface ISku {
    val id: Int
    val defaultPrice: String
    val coins: Long
    val coinsDesc: String
    fun toSkuBean(): SKUBean
}
