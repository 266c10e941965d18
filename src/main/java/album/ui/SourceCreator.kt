/*
 * Rebuilds a Source from a Parcel by reading its fields in a fixed sequence, which must match the
 * order in which the Source was written. Nullable numbers are read with readValue, so a null that
 * was written comes back as null.
 */
package album.ui

import android.os.Parcel
import android.os.Parcelable
import com.melvaria.album.Source

class SourceCreator : Parcelable.Creator<Source> {
    override fun createFromParcel(parcel: Parcel): Source {
        val id = parcel.readLong()
        val mimeType = parcel.readString()
        val path = parcel.readString()
        val size = parcel.readLong()
        val dateTaken = parcel.readLong()
        val dateAdded = parcel.readLong()
        val dateModified = parcel.readLong()
        val filename = parcel.readString()
        val folder = parcel.readString()
        // The as? cast yields null both for a stored null and for a value of another type.
        val width = parcel.readValue(Int::class.java.classLoader) as? Int
        val height = parcel.readValue(Int::class.java.classLoader) as? Int
        val latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        val longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        val duration = parcel.readValue(Long::class.java.classLoader) as? Long

        return Source(
            id, mimeType, path, size, dateTaken, dateAdded,
            dateModified, filename, folder, width, height,
            latitude, longitude, duration
        )
    }

    /**
     * Supplies a null-filled array of the requested size, as the Parcelable machinery needs for
     * Source arrays.
     */
    override fun newArray(size: Int): Array<Source?> = arrayOfNulls(size)
}
