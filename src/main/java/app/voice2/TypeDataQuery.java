/*
 * Reads the first row of a prepared Room query on the SKU config DAO's database into a SkuConfig
 * holding an int type and a nullable data string, or null if there is no row. Kind 0 closes the
 * cursor and releases the query on each call. Any other kind only closes the cursor, so the query
 * stays unreleased after each call. Of those kinds, only kind 1 releases the query, in finalize.
 */
package app.voice2;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class TypeDataQuery implements Callable {
    public final int kind;
    public final SkuConfigDao configDao;
    public final androidx.room.RoomSQLiteQuery sqLiteQuery;

    public TypeDataQuery(SkuConfigDao configDao, androidx.room.RoomSQLiteQuery sqLiteQuery, int kind) {
        this.kind = kind;
        this.configDao = configDao;
        this.sqLiteQuery = sqLiteQuery;
    }

    public final SkuConfig querySkuConfig() {
        SkuConfig skuConfig;
        int kind = this.kind;
        String string = null;
        androidx.room.RoomSQLiteQuery sqLiteQuery = this.sqLiteQuery;
        SkuConfigDao configDao = this.configDao;
        switch (kind) {
            case 0:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(configDao.database, sqLiteQuery, false, null);
                    try {
                        // Columns are found by name, so the query must select columns named type
                        // and data, and a missing one throws IllegalArgumentException before any
                        // row is read.
                        int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int dataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data");
                        if (cursor.moveToFirst()) {
                            // type is read without a null check, so a NULL type becomes 0.
                            int type = cursor.getInt(typeIndex);
                            if (!cursor.isNull(dataIndex)) {
                                string = cursor.getString(dataIndex);
                            }
                            skuConfig = new SkuConfig(type, string);
                        } else {
                            skuConfig = null;
                        }
                        return skuConfig;
                    } finally {
                        cursor.close();
                        sqLiteQuery.release();
                    }
                }
            default:
                {
                    // The query is released in finalize() for this variant.
                    Cursor cursor = androidx.room.util.DBUtil.query(configDao.database, sqLiteQuery, false, null);
                    try {
                        int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int dataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data");
                        if (cursor.moveToFirst()) {
                            int type = cursor.getInt(typeIndex);
                            if (!cursor.isNull(dataIndex)) {
                                string = cursor.getString(dataIndex);
                            }
                            skuConfig = new SkuConfig(type, string);
                        } else {
                            skuConfig = null;
                        }
                        return skuConfig;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches do the same thing, and the difference between kinds lies in querySkuConfig
        // and finalize.
        switch (kind) {
            case 0:
                return querySkuConfig();
            default:
                return querySkuConfig();
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Only kind 1 releases its query here, because kind 0 already released it in
        // querySkuConfig.
        if (this.kind == 1) {
            this.sqLiteQuery.release();
        } else {
            super.finalize();
        }
    }
}
