/*
 * Describes one purchasable SKU from the server JSON, keyed by sku_id. Its purchase methods are in
 * buyList, with optional child SKUs and license data, and the companion codes interpret
 * automaticallySubscribe.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class SKUBean(@JSONField(name = "sku_id") val skuID: String,//SKUID
                   @JSONField(name = "name") val name: String,//SKU名称
                   @JSONField(name = "content") val content: String,//SKU描述
                   @JSONField(name = "feature_id") val featureID: String,//功能点ID
                   @JSONField(name = "product_name") val productName: String,//版本名称
                   @JSONField(name = "automatically_subscribe") val automaticallySubscribe: Int,//是否是套餐SKU，0：非套餐SKU 1：套餐SKU
                   @JSONField(name = "buy_url") val buyUrl: String,//购买跳转地址
                   @JSONField(name = "is_hot") val isHot: Int,//是否热门SKU
                   @JSONField(name = "buy_list") val buyList: List<BuyBean>,//支持购买方式
                   @JSONField(name = "all_child_sku") val allChildSku: List<ChildSKUBean>?,//当Automatically_subscribe=1
                   @JSONField(name = "license_id") val licenseID: String?,//sku关联的license id
                   @JSONField(name = "license") val license: String?) {//sku对应的license key
    /**
     * Value 1 marks a bundle SKU, the case in which allChildSku is filled. allChildSku, licenseID
     * and license are nullable, so check them before use.
     */
    companion object {
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE = 0//非sku
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE = 1//sku
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL = 2//已取消订阅的sku
    }
}
