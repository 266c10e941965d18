/*
 * Holds the server's order-confirmation result, with each property bound by fastjson to the named
 * JSON key. It also flattens itself into a Parcel so it can pass between Android components, while
 * reading it back is left to the shared BeanParcelCreator.
 */
package com.ellerix.membership.api.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

import q6.BeanParcelCreator

@Keep
data class ConfirmResultBean(
    @JSONField(name = "status")
    val status: Int,
    @JSONField(name = "order_no")
    val orderNo: String?,
    @JSONField(name = "sku_name")
    val skuName: String?,
    @JSONField(name = "order_price")
    val price: String?,
    @JSONField(name = "is_subscribe")
    val isSubscribe: Int,
    @JSONField(name = "currency_code")
    val currencyCode: String?
) : Parcelable {
    companion object {
        /**
         * Codes to compare against status, which is a plain Int, so other numbers are not rejected
         * here.
         */
        const val STATE_CONFIRMED = 1
        const val STATE_UNCONFIRMED = 0
        const val STATUS_ERROR = -1
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmResultBean> = BeanParcelCreator(15)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so the reader must take an int, three strings, an int and a
     * string in exactly this order, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(orderNo)
        parcel.writeString(skuName)
        parcel.writeString(price)
        parcel.writeInt(isSubscribe)
        parcel.writeString(currencyCode)
    }
}
