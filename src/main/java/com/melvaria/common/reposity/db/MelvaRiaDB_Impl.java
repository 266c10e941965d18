/*
 * Room database implementation that creates, checks, clears and hands out access objects for
 * fifteen tables. createOpenHelper wires a RoomOpenHelper whose delegate runs CREATE_TABLES on a
 * new file, drops TABLE_NAMES on destructive migration and turns on foreign keys on every open.
 * The delegate also checks each table against a TableInfo that expectedTable builds from its
 * CREATE statement. Validation pairs the two arrays by index, and TABLE_NAMES also drives
 * clearAllTables. Each DAO accessor builds its object once under a lock on this database and
 * caches it in a volatile field.
 */
package com.melvaria.common.reposity.db;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.converters.ListConverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.voice2.VoiceDao;
import app.voice2.DownloadFileDao;
import app.voice2.VoiceSettingDao;
import app.voice2.EntityUpsertAdapter;
import app.voice2.SkuConfigDao;
import app.voice2.AccountRecordDao;
import app.voice2.TtsConfigEntityAdapter;
import app.voice2.TtsConfigDaoHolder;
import app.voice2.TtsConfigDao;
import app.voice2.BgmRepository;
import app.voice2.IxneNexMapDao;
import app.voice2.AccountDao;
import app.voice2.CommonUtils;
import app.voice2.CoinTransactionStatement;
import app.voice2.CoinTransactionDao;
import app.voice2.UserParameterDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MelvaRiaDB_Impl extends MelvaRiaDB {
    public static final int VERSION;

    // Each DAO field stays null until its accessor first runs, then holds the one instance every
    // later call returns. volatile lets a thread that skips the lock see an object another thread
    // published.
    public volatile TtsConfigDao ttsConfigDao;

    public volatile VoiceDao voiceDao;

    public volatile BgmRepository bgmRepository;

    public volatile UserParameterDao userParameterDao;

    public volatile DownloadFileDao downloadFileDao;

    public volatile AccountRecordDao accountRecordDao;

    public volatile AccountDao accountDao;

    public volatile CoinTransactionDao coinTransactionDao;

    public volatile SkuConfigDao skuConfigDao;

    public volatile TtsConfigDaoHolder ttsConfigDaoHolder;

    public volatile IxneNexMapDao ixneNexMapDao;

    public volatile VoiceSettingDao voiceSettingDao;

    static {
        VERSION = 0;
    }

    @Override
    @NonNull
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches no FTS shadow tables and no views. Observers
        // can only be registered for the tables named in the list that follows, which matches
        // TABLE_NAMES.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TTSConfig","Voice","BGM","UserParameter","VoiceSettings","DownloadFile","HistoryAudioConfig","Account","Context","CoinTransaction","IxneNexRecord","SkuConfig","AppConfig","IxneNexMap","MultiTTSHistory");
    }

    /** The tables of schema version 19, as the migrations in SchemaMigration leave them. */
    static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `TTSConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateTime` TEXT, `language` TEXT, `languageId` TEXT, `fakeYouIsLocal` INTEGER NOT NULL, `fakeYouName` TEXT, `fakeYouPass` TEXT, `coinPriceClone` INTEGER NOT NULL, `appHidePlans` TEXT NOT NULL, `supportLanguageList` TEXT NOT NULL, `translateListJson` TEXT NOT NULL, `isOpenVipVoice` INTEGER NOT NULL, `stability` INTEGER, `similarity` INTEGER, `exaggeration` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `Voice` (`speaker` TEXT NOT NULL, `configId` INTEGER NOT NULL, `plan` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `name` TEXT NOT NULL, `modelToken` TEXT, `name1` TEXT, `urlName` TEXT, `classNameArry` TEXT, `voiceIsHot` INTEGER, `typeIsHot` INTEGER, `classification` TEXT, `type` TEXT NOT NULL, `headSculpture` TEXT, `describe` TEXT, `vipState` INTEGER NOT NULL, PRIMARY KEY(`speaker`))",
        "CREATE TABLE IF NOT EXISTS `BGM` (`id` TEXT NOT NULL, `strURL` TEXT NOT NULL, `className` TEXT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `UserParameter` (`userEmail` TEXT NOT NULL, `speaker` TEXT NOT NULL, `plan` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `modelToken` TEXT, `content` TEXT NOT NULL, `emotion` TEXT, `favoriteSpeakerIds` TEXT NOT NULL, `voiceVipState` INTEGER NOT NULL, `voiceJson` TEXT, `speed` TEXT, `pitch` TEXT, `voiceVolume` TEXT, `bgm` TEXT, `bgmVolume` TEXT, `stability` INTEGER, `similarity` INTEGER, `exaggeration` INTEGER, PRIMARY KEY(`userEmail`))",
        "CREATE TABLE IF NOT EXISTS `VoiceSettings` (`speaker` TEXT NOT NULL, `speed` TEXT, `pitch` TEXT, `voiceVolume` TEXT, `bgm` TEXT, `bgmVolume` TEXT, `stability` INTEGER, `similarity` INTEGER, `exaggeration` INTEGER, PRIMARY KEY(`speaker`))",
        "CREATE TABLE IF NOT EXISTS `DownloadFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userBelong` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `customName` TEXT NOT NULL, `path` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `voiceSource` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `HistoryAudioConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER NOT NULL, `speaker` TEXT NOT NULL, `plan` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `emotion` TEXT, `content` TEXT NOT NULL, `modelToken` TEXT, `speed` TEXT, `pitch` TEXT, `voiceVolume` TEXT, `bgm` TEXT, `bgmVolume` TEXT, `stability` INTEGER, `similarity` INTEGER, `exaggeration` INTEGER)",
        "CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER NOT NULL, `loginEmail` TEXT NOT NULL, `token` TEXT NOT NULL, `nickName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `coin` INTEGER NOT NULL, `paidCharacters` INTEGER NOT NULL, `voiceClone` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Context` (`userAccount` TEXT NOT NULL, `userToken` TEXT NOT NULL, `guestToken` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `CoinTransaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userAccount` TEXT NOT NULL, `type` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `googleToken` TEXT, `timeStamp` INTEGER NOT NULL, `extraData` TEXT)",
        "CREATE TABLE IF NOT EXISTS `IxneNexRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `voiceName` TEXT NOT NULL, `account` TEXT NOT NULL, `path` TEXT NOT NULL, `fromType` INTEGER NOT NULL, `failType` INTEGER NOT NULL, `timeStamp` TEXT NOT NULL, `extraParams` TEXT)",
        "CREATE TABLE IF NOT EXISTS `SkuConfig` (`type` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`type`))",
        "CREATE TABLE IF NOT EXISTS `AppConfig` (`id` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, `questionnaireUrl` TEXT NOT NULL, `cloneCoinsNumber` INTEGER NOT NULL, `recommendSpeakers` TEXT NOT NULL, `firstFilterList` TEXT NOT NULL, `secondFilterList` TEXT NOT NULL, `thirdFilterList` TEXT NOT NULL, `visibleVoiceTypeList` TEXT NOT NULL, `disablePopularDialog` INTEGER NOT NULL, `enableYoutubeLinkExtraction` INTEGER NOT NULL, `activityConfig` TEXT, `recommendSpeakerListJson` TEXT, `cloneExampleInformation` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `IxneNexMap` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `MultiTTSHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER NOT NULL, `extra` TEXT, FOREIGN KEY(`fileId`) REFERENCES `DownloadFile`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_MultiTTSHistory_fileId` ON `MultiTTSHistory` (`fileId`)",
    };

    // Must keep the same order as the first fifteen entries of CREATE_TABLES, since
    // onValidateSchema pairs TABLE_NAMES[i] with CREATE_TABLES[i]. The trailing CREATE INDEX has
    // no name here; it is checked through the MultiTTSHistory entry instead.
    static final String[] TABLE_NAMES = {"TTSConfig","Voice","BGM","UserParameter","VoiceSettings","DownloadFile","HistoryAudioConfig","Account","Context","CoinTransaction","IxneNexRecord","SkuConfig","AppConfig","IxneNexMap","MultiTTSHistory"};

    // Written to the Room master table when the tables are created and given to RoomOpenHelper as
    // both the current and the legacy hash, which is compared with the stored value when the file
    // is opened.
    static final String IDENTITY_HASH = "5d1f0a3c9b7e4d2a8c6f1e0b3a9d7c54";

    @Override
    @NonNull
    protected final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate for the open callback, bound to this database.
        final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(19) {
            // Runs on a brand-new file: all CREATE_TABLES statements, the trailing index included,
            // then the master table and the identity hash row, so the new file passes the hash
            // check.
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                for (String _sql : CREATE_TABLES) {
                    db.execSQL(_sql);
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // IF EXISTS keeps the loop going when a table was never created, and SQLite drops
                // the MultiTTSHistory index together with its table.
                for (String _table : TABLE_NAMES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                // mCallbacks may be null when no callback was registered, so it is checked before
                // notifying each one.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs after createAllTables on a new file and passes the fresh tables to
                // registered callbacks.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                // SQLite starts each connection with foreign key enforcement off, so this runs on
                // every open. Without it the MultiTTSHistory.fileId reference to DownloadFile
                // would not be enforced.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Change tracking is prepared on this connection before the user callbacks receive
                // it.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Runs before migrations and drops any FTS content-sync triggers Room created, so
                // migrations can alter tables without them firing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each table read from the file must match the one CREATE_TABLES makes: the same
                // columns, types, NOT NULL flags, primary keys, foreign keys and indices.
                for (int i = 0; i < TABLE_NAMES.length; i++) {
                    // TableInfo.read takes columns, foreign keys and indices from the open file
                    // itself.
                    final TableInfo _existing = TableInfo.read(db, TABLE_NAMES[i]);
                    final TableInfo _expected = expectedTable(TABLE_NAMES[i], CREATE_TABLES[i]);
                    // Stops at the first mismatch, and the open fails with this message. For
                    // example, if Voice on disk lacked NOT NULL on name, Voice is reported with
                    // both versions printed and later tables are not checked.
                    if (!_expected.equals(_existing)) {
                        return new RoomOpenHelper.ValidationResult(false, TABLE_NAMES[i] + ".\n Expected:\n" + _expected + "\n Found:\n" + _existing);
                    }
                }
                // Only reached when all fifteen tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The identity hash goes in twice, as current and legacy hash, and the delegate's version
        // 19 is the version the file is opened at.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        // config.name is the database file name; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory configured on the builder creates the actual helper, so the SQLite
        // implementation in use is chosen there.
        final SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return helper;
    }

    /** The TableInfo an entity table is expected to have, from its CREATE TABLE statement. */
    static TableInfo expectedTable(final String table, final String createSql) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>();
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
        // Takes the text between the first '(' and the last ')'; for SkuConfig that is "`type`
        // INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`type`)".
        final String body = createSql.substring(createSql.indexOf('(') + 1, createSql.lastIndexOf(')'));
        // Matches only a table-level key of a single column; tables that mark the key inline, like
        // TTSConfig, get null here.
        final java.util.regex.Matcher pk = java.util.regex.Pattern.compile("PRIMARY KEY\\(`(\\w+)`\\)").matcher(body);
        final String pkColumn = pk.find() ? pk.group(1) : null;
        // Each column is a backticked name, a type of TEXT or INTEGER, and the text up to the next
        // comma. Names followed by a bracket, as in PRIMARY KEY(`type`) or REFERENCES
        // `DownloadFile`(`id`), don't match because a space must follow the name. A column of any
        // other type would not be listed.
        final java.util.regex.Matcher col = java.util.regex.Pattern.compile("`(\\w+)` (TEXT|INTEGER)([^,]*)").matcher(body);
        while (col.find()) {
            final String name = col.group(1);
            final String rest = col.group(3);
            // A column is the key if its own text says PRIMARY KEY, as TTSConfig's id does, or if
            // it is the named table-level key.
            final boolean primary = rest.contains("PRIMARY KEY") || name.equals(pkColumn);
            // For SkuConfig this gives type as INTEGER, not null, key position 1, and data as
            // TEXT, not null, position 0. A column without NOT NULL, such as Voice.modelToken,
            // becomes nullable.
            _columns.put(name, new TableInfo.Column(name, col.group(2), rest.contains("NOT NULL"), primary ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // Foreign keys and indices are not parsed from the SQL. Only MultiTTSHistory gets them,
        // written out by hand, so a key or index added to another table would make validation
        // report that table unless it is added here too.
        if (table.equals("MultiTTSHistory")) {
            _foreignKeys.add(new TableInfo.ForeignKey("DownloadFile", "NO ACTION", "NO ACTION", Arrays.asList("fileId"), Arrays.asList("id")));
            _indices.add(new TableInfo.Index("index_MultiTTSHistory_fileId", false, Arrays.asList("fileId"), Arrays.asList("ASC")));
        }
        return new TableInfo(table, _columns, _foreignKeys, _indices);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign key checks to commit lets DownloadFile be emptied before
            // MultiTTSHistory. Checked per statement, deleting a DownloadFile row still referenced
            // by a MultiTTSHistory row would fail.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String _table : TABLE_NAMES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // Without this, endTransaction rolls the deletes back and no rows are removed.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes committed: a full WAL checkpoint moves changes into
            // the main file. VACUUM then shrinks the file, but only outside a transaction, since
            // SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are generated for this database, and the next method requires no
        // specs to match.
        return Arrays.asList();
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are DAO classes and values are the converter classes each one uses. Only
        // UserParameterDao, AccountDao and TtsConfigDaoHolder list ListConverter. The rest map to
        // an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TtsConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VoiceDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BgmRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserParameterDao.class, Arrays.<Class<?>>asList(ListConverter.class));
        _typeConvertersMap.put(DownloadFileDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AccountRecordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AccountDao.class, Arrays.<Class<?>>asList(ListConverter.class));
        _typeConvertersMap.put(CoinTransactionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CommonUtils.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SkuConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TtsConfigDaoHolder.class, Arrays.<Class<?>>asList(ListConverter.class));
        _typeConvertersMap.put(IxneNexMapDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VoiceSettingDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public final AccountRecordDao accountRecordDao() {
        // Lock-free fast path: the volatile read returns an instance any thread has already
        // published.
        if (accountRecordDao != null) {
            return accountRecordDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and taking the lock; without it two instances could be
                // built.
                if(accountRecordDao == null) {
                    accountRecordDao = new AccountRecordDao(this);
                }
                return accountRecordDao;
            }
        }
    }

    @NonNull
    @Override
    public final TtsConfigDaoHolder ttsConfigDaoHolder() {
        if (ttsConfigDaoHolder != null) {
            return ttsConfigDaoHolder;
        } else {
            synchronized(this) {
                if(ttsConfigDaoHolder == null) {
                    ttsConfigDaoHolder = new TtsConfigDaoHolder(this);
                }
                return ttsConfigDaoHolder;
            }
        }
    }

    @NonNull
    @Override
    public final BgmRepository bgmRepository() {
        if (bgmRepository != null) {
            return bgmRepository;
        } else {
            synchronized(this) {
                if(bgmRepository == null) {
                    bgmRepository = new BgmRepository(this);
                }
                return bgmRepository;
            }
        }
    }

    @NonNull
    @Override
    public final IxneNexMapDao ixneNexMapDao() {
        if (ixneNexMapDao != null) {
            return ixneNexMapDao;
        } else {
            synchronized(this) {
                if(ixneNexMapDao == null) {
                    ixneNexMapDao = new IxneNexMapDao(this);
                }
                return ixneNexMapDao;
            }
        }
    }

    @NonNull
    @Override
    public final AccountDao accountDao() {
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDao(this);
                }
                return accountDao;
            }
        }
    }

    @NonNull
    @Override
    public final DownloadFileDao downloadFileDao() {
        if (downloadFileDao != null) {
            return downloadFileDao;
        } else {
            synchronized(this) {
                if(downloadFileDao == null) {
                    downloadFileDao = new DownloadFileDao(this);
                }
                return downloadFileDao;
            }
        }
    }

    @NonNull
    @Override
    public final SkuConfigDao skuConfigDao() {
        if (skuConfigDao != null) {
            return skuConfigDao;
        } else {
            synchronized(this) {
                if(skuConfigDao == null) {
                    skuConfigDao = new SkuConfigDao(this);
                }
                return skuConfigDao;
            }
        }
    }

    @NonNull
    @Override
    public final TtsConfigDao ttsConfigDao() {
        if (ttsConfigDao != null) {
            return ttsConfigDao;
        } else {
            synchronized(this) {
                if(ttsConfigDao == null) {
                    // Built in a local and assigned to the field only after all four members are
                    // set, so a thread on the lock-free path never sees a TtsConfigDao whose
                    // database or adapters are still null.
                    final TtsConfigDao adapter = new TtsConfigDao();
                    adapter.database = this;
                    adapter.entityUpsertAdapter = new EntityUpsertAdapter(adapter, this, 7);
                    adapter.ttsConfigAdapterA = new TtsConfigEntityAdapter(this, 0);
                    adapter.ttsConfigAdapterB = new TtsConfigEntityAdapter(this, 1);
                    ttsConfigDao = adapter;
                }
                return ttsConfigDao;
            }
        }
    }

    @NonNull
    @Override
    public final UserParameterDao userParameterDao() {
        if (userParameterDao != null) {
            return userParameterDao;
        } else {
            synchronized(this) {
                if(userParameterDao == null) {
                    userParameterDao = new UserParameterDao(this);
                }
                return userParameterDao;
            }
        }
    }

    @NonNull
    @Override
    public final CoinTransactionDao coinTransactionDao() {
        if (coinTransactionDao != null) {
            return coinTransactionDao;
        } else {
            synchronized(this) {
                if(coinTransactionDao == null) {
                    // Same pattern as ttsConfigDao: all members are set before the field is
                    // assigned.
                    final CoinTransactionDao adapter = new CoinTransactionDao();
                    adapter.database = this;
                    adapter.entityUpsertAdapter = new EntityUpsertAdapter(adapter, this, 4);
                    adapter.coinTransactionStatementA = new CoinTransactionStatement(this, 0);
                    adapter.coinTransactionStatementB = new CoinTransactionStatement(this, 1);
                    adapter.coinTransactionStatementC = new CoinTransactionStatement(this, 2);
                    coinTransactionDao = adapter;
                }
                return coinTransactionDao;
            }
        }
    }

    @NonNull
    @Override
    public final VoiceDao voiceDao() {
        if (voiceDao != null) {
            return voiceDao;
        } else {
            synchronized(this) {
                if(voiceDao == null) {
                    // Same double-checked creation as the other accessors, with this database
                    // passed to the constructor.
                    voiceDao = new VoiceDao(this);
                }
                return voiceDao;
            }
        }
    }

    @NonNull
    @Override
    public final VoiceSettingDao voiceSettingDao() {
        if (voiceSettingDao != null) {
            return voiceSettingDao;
        } else {
            synchronized(this) {
                if(voiceSettingDao == null) {
                    // The last accessor follows the same rule: one instance per database object,
                    // created on first use.
                    voiceSettingDao = new VoiceSettingDao(this);
                }
                return voiceSettingDao;
            }
        }
    }
}
