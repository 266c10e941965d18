/*
 * Bundles the purchase order number, the Google token, the product id and a subscription flag into
 * a Parcelable that can travel between Android components.
 */
package com.ellerix.membership.api.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import q6.BeanParcelCreator

@Keep
data class GooglePurchaseBean(
    val isSubscribe: Boolean,
    val orderNo: String,
    val googleToken: String,
    val skuGoogleID: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePurchaseBean> = BeanParcelCreator(16)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag goes out as the int 1 or 0, so the reader must turn that int back into a Boolean
     * before reading the three strings in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSubscribe) 1 else 0)
        parcel.writeString(orderNo)
        parcel.writeString(googleToken)
        parcel.writeString(skuGoogleID)
    }
}
