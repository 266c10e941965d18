/*
 * Describes one purchasable plan. Constructor fields are fixed, while label, discountId, offerId
 * and prices are mutable and set afterwards. The benefit helpers pick the first char or clone
 * entry. DebugFlags.IS_DEBUG_ENV decides whether the test or live sku and purchase URL are used,
 * and toSKUBean wraps that choice into a SKUBean.
 */
package com.melvaria.common.reposity.bean

import appconfig.DebugFlags
import com.ellerix.membership.api.bean.BuyBean
import com.ellerix.membership.api.bean.SKUBean

data class SKUInfoBean(
    val id: String,
    val cycleId: String,//付款方式
    val sku: String,
    val testSku: String,
    val name: String,
    val desc: String,
    val benefits: List<Benefits>,
    val defaultPrice: String,
    val icartUrl: String,
    val testIcartUrl: String
) {
    //用于标识sku的折扣标签
    var label: Label? = null

    //用于标识sku的组id
    var discountId: String? = null

    var offerId: String? = null

    //是否终身sku
    val isLifetime = cycleId == CYCLE_LIFETIME

    //当前价格, 原始价格
    var prices: Pair<String, String?> = Pair(defaultPrice, null)

    //商品的特权
    data class Benefits(
        val type: String,// 权益类型
        val amount: Long
    ) {

        companion object {
            const val BENEFIT_CHAR = "char"// 词数
            const val BENEFIT_CLONE = "clone"// 克隆
        }

        val isChar = type == BENEFIT_CHAR
        val isClone = type == BENEFIT_CLONE
    }

    companion object {
        const val CYCLE_LIFETIME = "0"// 终身
        const val CYCLE_WEEK = "1"// 周
        const val CYCLE_MONTH = "2"// 月
        const val CYCLE_QUARTER = "3"// 季
        const val CYCLE_YEAR = "4"// 年
    }

    /**
     * Null until prices is replaced with a pair that carries an original price.
     */
    val originPrice: String?
        get() = prices.second

    val realPrice: String
        get() = prices.first

    /**
     * Returns only the first match, or null when no benefit has that type.
     */
    fun charBenefits() = benefits.firstOrNull { it.isChar }

    fun cloneBenefits() = benefits.firstOrNull { it.isClone }

    // 调试环境下使用测试sku
    fun realICartSku() = if (DebugFlags.IS_DEBUG_ENV) testSku else sku

    // 调试环境下使用测试购买链接
    fun realICartUrl() = if (DebugFlags.IS_DEBUG_ENV) testIcartUrl else icartUrl

    /**
     * The sku and URL both follow the debug flag and are reused in the single BuyBean.
     */
    fun toSKUBean(): SKUBean {
        val url = realICartUrl()
        val iCartSku = realICartSku()
        return SKUBean(
            iCartSku, "", "", "", "", 1, url, 0,
            listOf(BuyBean(iCartSku, "", "", "", "", url, "", null, null)),
            null, null, null
        )
    }
}
