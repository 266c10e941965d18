package com.ellerix.membership.api.bean

import androidx.annotation.Keep

/** A performance item of a permission (self_data): the shared service fields only. */
@Keep
class SelfDataBean(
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
    canPurchase: Boolean?
) : IncrementServiceBean(
    id, permissionsID, permissionsName, status, featureID, totalNum, useNum, buttonType,
    buttonText, surplusNum, availableText, payChannel, unit, isUnsubscribe, canPurchase
)
