/*
 * Pairs a SKU with its displayed amount and current price text.
 */
package app.purchase3

import com.melvaria.common.reposity.bean.SKUInfoBean

data class TTSProductUIBean(override val skuInfo: SKUInfoBean, val amount: String, val currentPrice: String): SkuItem()
