/*
 * Parcelable value holding an id, an internal name and a display name, which can be passed between
 * components.
 */
package com.melvaria.android.ui.select

import android.os.Parcel
import android.os.Parcelable
import app.viewmodel.FilterClassItemCreator

data class FilterClassItem(
    val id: Int,
    val name: String,
    val showName: String,
) : Parcelable {

    /**
     * Both flags come from name, not showName, and are not parcelled; they are computed again
     * whenever an instance is built.
     */
    val isAll: Boolean = name == "All"
    val isIxneNex: Boolean = name == "My Voice"

    /**
     * Reads the fields in the same order writeToParcel writes them, and turns null strings into
     * "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(showName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: FilterClassItemCreator = FilterClassItemCreator()
    }
}
