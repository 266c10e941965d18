/*
 * Holds the fields shared by every purchasable service of a permission. SelfDataBean passes its
 * constructor arguments straight through to it. The button text and unsubscribe flag are exposed
 * through getters over private constructor values.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

/** The fields every purchasable service of a permission shares (performance and feature items). */
@Keep
open class IncrementServiceBean(
    val id: String,
    val permissionsID: String,
    val permissionsName: String,
    val status: Int,
    val featureID: String,
    val totalNum: Int,
    val useNum: Int,
    val buttonType: String,
    private val _buttonText: String,
    val surplusNum: Int,
    val availableText: String?,
    val payChannel: String?,
    val unit: String?,
    private val _isUnsubscribe: String?,
    private val _canPurchase: Boolean?
) {
    val buttonText: String get() = _buttonText
    val isUnsubscribe: String? get() = _isUnsubscribe

    /**
     * A missing purchase flag counts as false. The method is open, so a subclass can compute the
     * answer differently.
     */
    open fun canPurchase(): Boolean = _canPurchase ?: false
}
