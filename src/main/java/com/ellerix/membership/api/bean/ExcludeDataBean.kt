/*
 * Describes one purchasable option decoded from JSON: its name and key, its auto-renewal state, a
 * list of buy entries, and the type and text of its button.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

@Keep
data class ExcludeDataBean(
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "key")
    val key: String,
    @JSONField(name = "automatically_subscribe")
    val automaticallySubscribe: Int,
    @JSONField(name = "buy_list")
    val buyList: List<BuyBean>,
    @JSONField(name = "button_type")
    val buttonType: String,
    @JSONField(name = "button_text")
    val buttonText: String
) {
    /**
     * Values for automaticallySubscribe, which is a plain Int, so a code outside these three still
     * decodes.
     */
    companion object {
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE = 0
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE = 1
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL = 2
    }
}
