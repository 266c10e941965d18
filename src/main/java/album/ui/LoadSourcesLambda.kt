/*
 * Queries the external MediaStore files table on the IO dispatcher, builds one Source per row, and
 * publishes the list to the loader. The selection is built from bits of filterType. The query form
 * depends on the API level: from O it uses a Bundle of query arguments, and from R the row limit
 * gets its own key. Each row's file is opened to read EXIF location. The list is emitted on
 * loader.sourcesFlow before loader.sourceList is updated, and a null cursor gives an empty list.
 */
package album.ui

import android.content.ContentResolver
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.query.QueryFactory
import app.utils.intValue
import app.utils.longValue
import app.utils.stringValue
import app.voice2.CommonUtils
import com.melvaria.album.Source
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSourcesLambda(
    val loader: SourceLoader,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val queryFactory = QueryFactory(7)
        // With the defaults, filterType 2 selects videos only, resultNum -1 adds no limit, and
        // rows sort by _id descending.
        val params = QueryParams()
        val sources = withContext(Dispatchers.IO) {
            val uri = MediaStore.Files.getContentUri("external")

            val projection: Array<String> = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.DATE_TAKEN,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.Video.VideoColumns.DURATION,
            )

            var cursor: Cursor?
            val queryFilterType: Int = params.filterType
            val selection: String
            val selectionArgs: Array<String>
            // Each matching bit adds a clause ending in " OR ", so clauses chain. For example,
            // filterType 3 gives "mime_type LIKE ? OR mime_type LIKE ?" with args image/% and
            // video/%. The default 2 gives one clause with video/%, and 0 gives an empty selection
            // with no args.
            run {
                val where = StringBuilder()
                val args = LinkedList<String>()
                // Bit 1 selects images, bits 1 and 4 together select only gifs, bit 2 selects videos.
                if ((queryFilterType and 1) != 0) {
                    // Mask 5 tests that bits 1 and 4 are both set: filterType 5 matches only
                    // image/gif exactly, while filterType 1 matches any image/% type.
                    if ((queryFilterType and 5) == 5) {
                        where.append("${MediaStore.MediaColumns.MIME_TYPE} = ? OR ")
                        args.add("image/gif")
                    } else {
                        where.append("${MediaStore.MediaColumns.MIME_TYPE} LIKE ? OR ")
                        args.add("image/%")
                    }
                }
                if (queryFilterType and 2 != 0) {
                    where.append("${MediaStore.MediaColumns.MIME_TYPE} LIKE ? OR ")
                    args.add("video/%")
                }
                // Trim the trailing "OR".
                selection =
                    where.trim().removeSuffix("OR").toString()

                selectionArgs = args.toTypedArray<String>()
            }
            cursor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val queryArgs: Bundle = Bundle()
                    // When no bit matched, no selection is put in the Bundle, so the query is not
                    // filtered by MIME type.
                    if (selection.isNotBlank() && selectionArgs.isNotEmpty()) {
                        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                        queryArgs.putStringArray(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            selectionArgs
                        )
                    }

                    // From R on, the limit is passed under QUERY_ARG_SQL_LIMIT and sortOrder gets
                    // -1 in place of the row count. Below R, resultNum is handed to sortOrder
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        queryArgs.putString(
                            ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            queryFactory.sortOrder(
                                -1,
                                params.sortColumn,
                                params.desc
                            )
                        )

                        // A resultNum of -1 means no limit key is added.
                        if (params.resultNum != -1) {
                            queryArgs.putString(
                                ContentResolver.QUERY_ARG_SQL_LIMIT,
                                params.resultNum.toString()
                            )
                        }
                    } else {
                        queryArgs.putString(
                            ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            queryFactory.sortOrder(
                                params.resultNum,
                                params.sortColumn,
                                params.desc
                            )
                        )
                    }
                    CommonUtils.appContext.contentResolver.query(
                        uri,
                        projection,
                        queryArgs,
                        null
                    )
                } else CommonUtils.appContext.contentResolver
                    .query(
                        uri,
                        projection,
                        selection,
                        selectionArgs,
                        queryFactory.sortOrder(
                            params.resultNum,
                            params.sortColumn,
                            params.desc
                        )
                    )

            // use closes the cursor once all rows are read, and the list is presized to the row
            // count.
            cursor?.use { cursor ->
                val sources = ArrayList<Source>(cursor.count)
                // On an empty cursor moveToFirst returns false, so no rows are read and an empty
                // list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        // Columns are read by literal names that match the projected MediaStore
                        // column names.
                        val id = cursor.longValue("_id")
                        val mimeType = cursor.stringValue("mime_type")
                        val path = cursor.stringValue("_data")

                        val size = cursor.longValue("_size")
                        val dateTaken = cursor.longValue(
                            "datetaken"
                        )
                        // MediaStore stores date_added and date_modified in seconds, so both are
                        // multiplied by 1000 to get milliseconds. datetaken is already in
                        // milliseconds.
                        val dateAdded = cursor.longValue(
                            "date_added"
                        ) * 1000
                        val dateModified = cursor.longValue("date_modified") * 1000
                        // For "/storage/emulated/0/DCIM/Camera/a.jpg", hostIndex points at the
                        // last slash and contentStart just past the one before it. That makes
                        // filename "/a.jpg", including its leading slash, and folder "Camera".
                        val hostIndex = path.lastIndexOf('/')
                        val contentStart = path.lastIndexOf('/', startIndex = hostIndex - 1) + 1
                        val filename = path.substring(hostIndex)
                        val folder = path.substring(contentStart, hostIndex)
                        val width = cursor.intValue("width")
                        val height = cursor.intValue("height")
                        // Duration is null when the column holds null, for example on image rows.
                        val duration = cursor.run {
                            if (!isNull(getColumnIndex("duration")))
                                getLong(getColumnIndex("duration")) else null
                        }
                        // Latitude and longitude start as null and are filled from EXIF just below
                        // when the file can be read.
                        val r = Source(
                            id = id,
                            mimeType = mimeType,
                            path = path,
                            size = size,
                            datetaken = dateTaken,
                            dateAdded = dateAdded,
                            dateModified = dateModified,
                            filename = filename,
                            folder = folder,
                            width = width,
                            height = height,
                            latitude = null,
                            longitude = null,
                            duration = duration,
                        )
                        // Any exception while opening the Source's uri is caught and gives null,
                        // so that row keeps a null location and is still added.
                        val fd = try {
                            CommonUtils.appContext.contentResolver.openFileDescriptor(r.uri, "r")
                        } catch (e: Exception) {
                            null
                        }
                        fd?.use {
                            // latLong is null when the file has no GPS tags; otherwise index 0 is
                            // latitude and index 1 is longitude.
                            val latlon =
                                ExifInterface(fd.fileDescriptor).latLong
                            r.latitude = latlon?.get(0)
                            r.longitude = latlon?.get(1)
                        }
                        sources.add(r)
                    } while (cursor.moveToNext())
                }

                sources
            } ?: ArrayList()
        }

        // Both updates run after withContext returns, on the caller's context, with the same list
        // instance.
        loader.sourcesFlow.emit(sources)
        loader.sourceList.update(sources)
    }
}
