/*
 * Rebuilds membership beans from a Parcel by the kind fixed at construction, with an unchecked
 * cast to T. Each read order must match the bean's write order.
 */
package q6

import android.os.Parcel
import android.os.Parcelable
import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.api.bean.GooglePurchaseBean

/**
 * The CREATOR of the membership beans: kind 15 reads a ConfirmResultBean, 16 a GooglePurchaseBean,
 * each in the order its writeToParcel writes.
 */
@Suppress("UNCHECKED_CAST")
class BeanParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // The fields are read as an int, three strings, an int and a string.
        15 -> ConfirmResultBean(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt(), parcel.readString()
        )
        // A nonzero first int means true. Each of the three strings must be non-null, or the read
        // throws.
        16 -> GooglePurchaseBean(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        else -> throw IllegalArgumentException("no parcel creator of kind $kind")
    } as T

    /**
     * Typed arrays for the known kinds; any other kind gets a plain Object array.
     */
    override fun newArray(size: Int): Array<T> = when (kind) {
        15 -> arrayOfNulls<ConfirmResultBean>(size)
        16 -> arrayOfNulls<GooglePurchaseBean>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T>
}
