/*
 * Pairs the Room database with an upsert adapter built for it and a ListConverter that is fetched
 * on first use and then cached in the converter field.
 */
package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import app.converters.ListConverter;

public final class TtsConfigDaoHolder {
    public final androidx.room.RoomDatabase database;
    public ListConverter converter;
    public final EntityUpsertAdapter upsertAdapter;

    public TtsConfigDaoHolder(MelvaRiaDB melvaRiaDB) {
        this.database = melvaRiaDB;
        // The adapter receives this holder and kind 1.
        this.upsertAdapter = new EntityUpsertAdapter(this, melvaRiaDB, 1);
    }

    // Lazily fetches the type converter registered with the database.
    public static ListConverter getListConverter(TtsConfigDaoHolder daoHolder) {
        ListConverter cached;
        // Locking on the holder means concurrent first calls fetch the converter once, and all
        // callers see the same cached instance.
        synchronized (daoHolder) {
            if (daoHolder.converter == null) {
                daoHolder.converter = daoHolder.database.getTypeConverter(ListConverter.class);
            }
            cached = daoHolder.converter;
        }
        return cached;
    }
}
