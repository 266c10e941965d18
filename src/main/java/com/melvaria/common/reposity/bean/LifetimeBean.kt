/*
 * Holds a lifetime purchase SKU and turns it into the membership library's SKUBean.
 */
package com.melvaria.common.reposity.bean

import com.alibaba.fastjson.annotation.JSONField
import com.ellerix.membership.api.bean.BuyBean
import com.ellerix.membership.api.bean.SKUBean

data class LifetimeBean(
    override val id: Int,
    @JSONField(name="sku")
    val sku: String,
    override val coins: Long,
    override val coinsDesc: String,
    override val defaultPrice: String,
    @JSONField(name="buy_url")
    val buyUrl: String,
) : ISku {
    /**
     * Skipped by fastjson both ways, so it is only set in code; being outside the constructor, it
     * is also left out of equals, hashCode and copy.
     */
    @JSONField(serialize = false, deserialize = false)
    var label: String? = null
    override fun toSkuBean(): SKUBean {
        // Builds a SKUBean with one BuyBean, both reusing sku and buyUrl, and leaves the other
        // fields empty, zero or null.
        return SKUBean(
            sku, "", "", "", "", 0, buyUrl, 0,
            listOf(
                BuyBean(sku, "", "", "", "", buyUrl, "", null, null)
            ),
            null, null, null
        )
    }
}
