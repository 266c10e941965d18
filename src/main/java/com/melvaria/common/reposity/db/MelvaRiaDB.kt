/*
 * Holds the app's Room database, its DAO getters and the static shortcuts the rest of the code
 * uses to reach them. Every shortcut in the companion goes through getInstance(), which reads
 * LazyHolder, so whichever shortcut runs first opens the database and later calls share that one
 * instance. Opening registers eighteen chained migrations, version 1 to 19, plus a list type
 * converter.
 */
package com.melvaria.common.reposity.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.converters.ListConverter
import app.voice2.AccountDao
import app.voice2.TtsConfigDao
import app.voice2.BgmRepository
import app.voice2.VoiceSettingDao
import app.voice2.DownloadFileDao
import app.voice2.IxneNexMapDao
import app.voice2.CoinTransactionDao
import app.voice2.AccountRecordDao
import app.voice2.SchemaMigration
import app.voice2.SkuConfigDao
import app.voice2.TtsConfigDaoHolder
import app.voice2.UserParameterDao
import app.voice2.VoiceDao

/**
 * Room supplies the bodies of these abstract DAO getters in the implementation that
 * databaseBuilder creates from this class.
 */
abstract class MelvaRiaDB : RoomDatabase() {
    abstract fun accountRecordDao(): AccountRecordDao
    abstract fun ttsConfigDaoHolder(): TtsConfigDaoHolder
    abstract fun bgmRepository(): BgmRepository
    abstract fun ixneNexMapDao(): IxneNexMapDao
    abstract fun accountDao(): AccountDao
    abstract fun downloadFileDao(): DownloadFileDao
    abstract fun skuConfigDao(): SkuConfigDao
    abstract fun ttsConfigDao(): TtsConfigDao

    abstract fun userParameterDao(): UserParameterDao

    abstract fun coinTransactionDao(): CoinTransactionDao
    abstract fun voiceDao(): VoiceDao
    abstract fun voiceSettingDao(): VoiceSettingDao

    /**
     * Its members are static shortcuts: each calls getInstance(), so callers never hold or build a
     * MelvaRiaDB themselves.
     */
    companion object : app.retrofit.scope.MelvaRiaDatabaseAccess() {
        /** The app's one database, opened on first use. */
        @JvmStatic
        fun getInstance(): MelvaRiaDB = LazyHolder.value

        /** The DAOs of the app's database, as callers reach them through MelvaRiaDB. */
        fun database(): MelvaRiaDB = getInstance()
        fun accountDao(): AccountDao = getInstance().accountDao()
        /**
         * Same DAO as accountDao(), so reads and writes through either name reach the same account
         * table.
         */
        fun userInfoDao(): AccountDao = getInstance().accountDao()
        fun downloadFileDao(): DownloadFileDao = getInstance().downloadFileDao()
        /**
         * Builds a new DownloadDao wrapper around the shared DownloadFileDao on every call.
         */
        fun downloadDao() = DownloadDao(downloadFileDao())
        fun userParameterDao(): UserParameterDao = getInstance().userParameterDao()
        fun ttsConfigDao(): TtsConfigDao = getInstance().ttsConfigDao()
        fun configDao(): TtsConfigDaoHolder = getInstance().ttsConfigDaoHolder()
        fun bgmDao(): BgmRepository = getInstance().bgmRepository()
        /**
         * Each call creates a new ContextDao that is handed the whole database rather than one
         * DAO.
         */
        fun contextDao(): ContextDao = ContextDao(getInstance())

        /**
         * SYNCHRONIZED lets one thread build the database while others wait, so only one Room
         * instance is made. GlobalApp.globalContext must be set before first use. The lambda reads
         * the MIGRATION_* fields declared below only when it runs, after the companion has
         * finished initialising them. Room chains the migrations from the file's version, so a
         * version 5 file runs 5→6 through 18→19 in order. If the file's version is higher than the
         * declared schema version, the data is dropped and rebuilt.
         */
        val LazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                app.base_global.GlobalApp.globalContext,
                MelvaRiaDB::class.java, DATA_BASE_NAME
            )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_8_9)
                .addMigrations(MIGRATION_9_10)
                .addMigrations(MIGRATION_10_11)
                .addMigrations(MIGRATION_11_12)
                .addMigrations(MIGRATION_12_13)
                .addMigrations(MIGRATION_13_14)
                .addMigrations(MIGRATION_14_15)
                .addMigrations(MIGRATION_15_16)
                .addMigrations(MIGRATION_16_17)
                .addMigrations(MIGRATION_17_18)
                .addMigrations(MIGRATION_18_19)
                .addTypeConverter(ListConverter())
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        }

        /** Schema migrations, each from one database version to the next. */
        val MIGRATION_1_2 = Migration(1, 2, SchemaMigration.STEP_9)

        val MIGRATION_2_3 = Migration(2, 3, SchemaMigration.STEP_10)

        val MIGRATION_3_4 = Migration(3, 4, SchemaMigration.STEP_11)

        val MIGRATION_4_5 = Migration(4, 5, SchemaMigration.STEP_12)

        val MIGRATION_5_6 = Migration(5, 6, SchemaMigration.STEP_13)

        val MIGRATION_6_7 = Migration(6, 7, SchemaMigration.STEP_14)

        val MIGRATION_7_8 = Migration(7, 8, SchemaMigration.STEP_15)

        val MIGRATION_8_9 = Migration(8, 9, SchemaMigration.STEP_16)

        val MIGRATION_9_10 = Migration(9, 10, SchemaMigration.STEP_17)

        /**
         * From here on, the step numbers restart at STEP_0. Versions 1→2 through 9→10 use STEP_9
         * to STEP_17, so a step's number does not follow its version pair.
         */
        val MIGRATION_10_11 = Migration(10, 11, SchemaMigration.STEP_0)

        val MIGRATION_11_12 = Migration(11, 12, SchemaMigration.STEP_1)

        val MIGRATION_12_13 = Migration(12, 13, SchemaMigration.STEP_2)

        val MIGRATION_13_14 = Migration(13, 14, SchemaMigration.STEP_3)

        val MIGRATION_14_15 = Migration(14, 15, SchemaMigration.STEP_4)

        val MIGRATION_15_16 = Migration(15, 16, SchemaMigration.STEP_5)

        val MIGRATION_16_17 = Migration(16, 17, SchemaMigration.STEP_6)

        val MIGRATION_17_18 = Migration(17, 18, SchemaMigration.STEP_7)

        val MIGRATION_18_19 = Migration(18, 19, SchemaMigration.STEP_8)
    }
}
