/*
 * Parcelable creator that rebuilds a FilterClassItem through its Parcel constructor and gives
 * null-filled arrays of the requested size.
 */
package app.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.melvaria.android.ui.select.FilterClassItem

class FilterClassItemCreator : Parcelable.Creator<FilterClassItem> {
    override fun createFromParcel(parcel: Parcel): FilterClassItem = FilterClassItem(parcel)
    override fun newArray(size: Int): Array<FilterClassItem?> = arrayOfNulls(size)
}
