/*
 * Holds one purchased permission record as the server returns it in JSON. fastjson maps each
 * snake_case key onto a property through @JSONField. The companion constants are the codes that
 * the status, automaticallySubscribe and payChannel fields are compared against.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class PermissionBean(@JSONField(name = "id") val id: String,//购买订单使用的id
                          @JSONField(name = "sku_id") val skuID: String,//订单sku_id
                          @JSONField(name = "permissions_name") val permissionsName: String,//订单名称
                          @JSONField(name = "failure_time") val failureTime: Long,//到期时间戳
                          @JSONField(name = "failure_time_text") val failureTimeText: String,//到期时间
                          @JSONField(name = "product_name") val productName: String,//订单关联商品名称
                          @JSONField(name = "status") val status: Int,//订单状态
                          @JSONField(name = "pay_channel") val payChannel: String,//订单支付渠道 18:google支付,19:苹果支付
                          @JSONField(name = "buy_url") val buyUrl: String,//购买链接
                          @JSONField(name = "button_type") val buttonType: String,//订阅下次续订
                          @JSONField(name = "button_text") val buttonText: String,//订阅下次续订文本
                          @JSONField(name = "automatically_subscribe") val automaticallySubscribe: Int,//是否能续订 0 非会员,1会员，2会员
                          @JSONField(name = "self_data") val selfData: List<SelfDataBean>?,//性能
                          @JSONField(name = "alone_data") val aloneData: List<AloneDataBean>?,//功能key
                          @JSONField(name = "exclude_data") val excludeData: List<ExcludeDataBean>?) {//排除的功能/性能key
    companion object {
        /**
         * STATUS_ALL covers every order rather than one state, so it is a filter value, not a
         * single record's status.
         */
        const val STATUS_ALL = 0 //所有订单
        const val STATUS_VALID = 1//当前有效订单
        const val STATUS_INVALID = 2//过期订单


        /**
         * Both 1 and 2 mean the user is a member, and only 1 still renews, so a membership check
         * must accept either.
         */
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE = 0//不能续订，非会员
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE = 1//可以续订，会员
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL = 2//取消订阅,会员

        /**
         * Pay channel codes are strings, so compare them with payChannel as text, not as numbers.
         */
        const val PAY_CHANNEL_GOOGLE = "18"//google play支付方式
        const val PAY_CHANNEL_APPLE = "19"//Apple Store支付方式
    }
}
