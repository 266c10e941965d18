package app.purchase3

import com.melvaria.common.reposity.bean.SKUInfoBean

/** A package in the value-added dialog's lists (TTS characters or clones), with the SKU it sells. */
sealed class SkuItem {
    abstract val skuInfo: SKUInfoBean
}
