package com.melvaria.common.reposity.bean

/**
 * The purchase configurations of asset app_configfiles.json, one for each SkuConfig type that
 * checkEntitlements requires (3, 5, 8, 9, 10, 11), the SKU labels (12), the limited-time purchase
 * activity (6) and the flyer page (13).
 */
data class AppConfigs(
    val userRecommendation: List<LayeredRegisterSuccessConfigBean>,
    val updateTime: String,
    val skuInfo: List<SKUInfoBean>,
    val subscriptionConfigs: ConfigBean,
    val valueAddConfigs: ConfigBean,
    val languages: List<LanguageMap>,
    val skuLabelInfo: List<Label>,
    val purchaseActivity: PurchaseActivityInfo,
    val flyerPurchaseConfig: FlyerPurchaseConfigBean,
)
