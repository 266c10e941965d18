/*
 * Carries the server flag choosing in-app (1) or external (2) purchase.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class PurchaseChannelBean(@JSONField(name = "open_internal_purchase")val openInternalPurchase: Int //1 内购 2 外购
)
