package app.voice2;

import com.melvaria.common.reposity.db.MelvaRiaDB;

import converters.ValueConverter;

public final class TtsConfigDaoHolder {
    public final i1.k0_2 database;
    public ValueConverter converter;
    public final EntityUpsertAdapter upsertAdapter;

    public TtsConfigDaoHolder(MelvaRiaDB melvaRiaDB) {
        this.database = melvaRiaDB;
        this.upsertAdapter = new EntityUpsertAdapter(this, melvaRiaDB, 1);
    }

    // Lazily fetches the type converter registered with the database.
    public static ValueConverter getCachedDao(TtsConfigDaoHolder daoHolder) {
        ValueConverter cached;
        // Locking on the holder makes the check and the store atomic. Concurrent first calls then
        // resolve the converter once and all get the same instance.
        synchronized (daoHolder) {
            if (daoHolder.converter == null) {
                daoHolder.converter = (ValueConverter) daoHolder.database.l.get(ValueConverter.class);
            }
            cached = daoHolder.converter;
        }
        return cached;
    }
}
