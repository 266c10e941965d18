/*
 * Holds one subscription SKU parsed from JSON, plus display fields that are kept out of
 * serialization and filled in after parsing. Only init can write label, title and desc, while
 * callers set cycleName, prices, the cart offer URL and offerId directly. toSkuBean turns it into
 * the membership library's SKUBean for buying.
 */
package com.melvaria.common.reposity.bean

import com.alibaba.fastjson.annotation.JSONField
import com.ellerix.membership.api.bean.BuyBean
import com.ellerix.membership.api.bean.SKUBean

data class SubscriptionBean(
    override val id: Int,
    @JSONField(name = "sku")
    val sku: String,
    override val coins: Long,
    override val coinsDesc: String,
    override val defaultPrice: String,
    val cycle: String,
    @JSONField(name = "buy_url")
    val buyUrl: String,
) : ISku {

    /**
     * Fastjson neither reads nor writes these fields, so they stay null after parsing until they
     * are assigned.
     */
    @JSONField(deserialize = false, serialize = false)
    var label: String? = null
        private set

    @JSONField(deserialize = false, serialize = false)
    var title: String? = null
        private set

    @JSONField(deserialize = false, serialize = false)
    var cycleName: String? = null

    @JSONField(deserialize = false, serialize = false)
    var desc: String? = null
        private set

    @JSONField(deserialize = false, serialize = false)
    var prices: Pair<String, String>? = null

    @JSONField(deserialize = false, serialize = false)
    var iCartOfferBuyUrl: String? = null

    @JSONField(deserialize = false, serialize = false)
    var offerId: String? = null

    fun init(label: String?, title: String?, desc: String?) {
        this.label = label
        this.title = title
        this.desc = desc
    }

    override fun toSkuBean(): SKUBean {
        // A set cart offer URL takes precedence over the parsed buy_url, both in the SKUBean and
        // in its single BuyBean.
        val buyUrl = iCartOfferBuyUrl ?: this.buyUrl
        return SKUBean(
            sku, "", "", "", "", 1, buyUrl, 0,
            listOf(BuyBean(sku, "", "", "", "", buyUrl, "", null, null)),
            null, null, null
        )
    }
}
