/*
 * Maps a JSON payload, read by fastjson, onto IncrementServiceBean by passing most values straight
 * to the parent. It adds three fields named by JSONField keys. The parent's purchase flag is
 * passed as null, because canPurchase is decided from the buy URL instead.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class AloneDataBean(
    id: String,
    permissionsID: String,
    permissionsName: String,
    featureID: String,
    totalNum: Int,
    useNum: Int,
    unit: String?,
    status: Int,
    surplusNum: Int,
    availableText: String?,
    buttonText: String,
    buttonType: String,
    isUnsubscribe: String?,
    payChannel: String?,
    @JSONField(name = "sku_id") val skuID: String,
    @JSONField(name = "total_num_text") val totalNumText: String?,
    @JSONField(name = "buy_url") val buyUrl: String
) : IncrementServiceBean(
    id = id,
    permissionsID = permissionsID,
    permissionsName = permissionsName,
    status = status,
    featureID = featureID,
    totalNum = totalNum,
    useNum = useNum,
    buttonType = buttonType,
    _buttonText = buttonText,
    surplusNum = surplusNum,
    availableText = availableText,
    payChannel = payChannel,
    unit = unit,
    _isUnsubscribe = isUnsubscribe,
    _canPurchase = null
) {

    /**
     * Any non-empty buyUrl gives true; an empty string gives false.
     */
    override fun canPurchase(): Boolean = buyUrl.isNotEmpty()

}
