package com.melvaria.album

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import album.ui.SourceCreator

/**
 * A media file of the album picker, as read from MediaStore's Files table (dates in
 * milliseconds). The location is filled in from the file's EXIF data when it has one.
 */
data class Source(
    val id: Long,
    val mimeType: String?,
    val path: String?,
    val size: Long,
    val datetaken: Long,
    val dateAdded: Long,
    val dateModified: Long,
    val filename: String?,
    val folder: String?,
    val width: Int?,
    val height: Int?,
    var latitude: Double?,
    var longitude: Double?,
    val duration: Long?,
) : Parcelable {
    /** The file's content URI in MediaStore's Files table. */
    val uri: Uri get() = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)

    /** The file name, without the slash it is read with. */
    val title: String get() = filename?.removePrefix("/") ?: ""

    /** The fields in the order SourceCreator reads them. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(mimeType)
        parcel.writeString(path)
        parcel.writeLong(size)
        parcel.writeLong(datetaken)
        parcel.writeLong(dateAdded)
        parcel.writeLong(dateModified)
        parcel.writeString(filename)
        parcel.writeString(folder)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(duration)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = SourceCreator()
    }
}
