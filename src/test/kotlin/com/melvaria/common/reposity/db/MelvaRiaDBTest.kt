/*
 * Runs the MelvaRiaDB Room database against real SQLite files under Robolectric. It covers a fresh
 * file opened through getInstance, files written at versions 1, 10 and 18, and rows written and
 * read through the DAOs the app's jobs use. Each upgrade test writes an old schema with plain
 * SQLiteDatabase, sets its user_version and closes it. It then opens the same file through
 * openWithMigrations, where Room runs every migration from that version up to 19 on open. Every
 * test after the first uses its own file name, so their schemas and rows do not meet. Table sets
 * are compared after removing the SQLite, Android and Room bookkeeping tables.
 */
package com.melvaria.common.reposity.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.base_global.GlobalApp
import app.converters.ListConverter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.voice2.Account
import app.voice2.AppConfig
import app.voice2.SettingQueryCallable
import app.voice2.LocalVoiceSetting
import app.voice2.SkuConfig
import app.voice2.VoiceCloneInsertAction
import app.voice2.VoiceSetting
import kotlinx.coroutines.Dispatchers
import app.voice2.TtsConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MelvaRiaDBTest {
    /**
     * These are the fifteen app tables expected at version 19. VoiceSettings, IxneNexMap and
     * MultiTTSHistory are absent from the version 10 file below, and nine of the fifteen are
     * absent from the version 1 file, so the migrations must create them.
     */
    private val tables = listOf(
        "TTSConfig", "Voice", "BGM", "UserParameter", "VoiceSettings", "DownloadFile", "HistoryAudioConfig", "Account",
        "Context", "CoinTransaction", "IxneNexRecord", "SkuConfig", "AppConfig", "IxneNexMap", "MultiTTSHistory",
    )

    /**
     * with(MelvaRiaDB) brings the companion's MIGRATION values into scope. All eighteen are
     * registered as one unbroken chain, because no destructive fallback is set and Room throws on
     * open when a stored version has no path to 19.
     */
    private fun openWithMigrations(name: String): MelvaRiaDB = with(MelvaRiaDB) {
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), MelvaRiaDB::class.java, name)
            .addMigrations(
                MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19,
            )
            .addTypeConverter(ListConverter())
            .build()
    }

    /**
     * Lists every table name in sqlite_master. generateSequence stops at the first null, which
     * only comes from moveToNext returning false, since a table's name is never null; use closes
     * the cursor afterwards.
     */
    private fun tablesOf(db: MelvaRiaDB): Set<String> =
        db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    @Test
    fun theAppDatabaseOpensAtVersion19FromAnEmptyFile() {
        assertEquals(RuntimeEnvironment.getApplication(), GlobalApp.globalContext)
        // On an empty file Room creates the schema directly at the current version, so the version
        // reads 19 without any migration running.
        val db = MelvaRiaDB.getInstance()
        assertEquals(19, db.openHelper.writableDatabase.version)
        assertEquals(DATA_BASE_NAME, db.openHelper.databaseName)
        // sqlite_sequence exists because of the AUTOINCREMENT keys, room_master_table holds Room's
        // schema hash and android_metadata holds the locale; none of them is an app table.
        assertEquals(tables.toSet(), tablesOf(db) - setOf("room_master_table", "sqlite_sequence", "android_metadata"))
    }

    /** A version 10 file, with the schema the migrations 10 to 19 start from, and one row in some tables. */
    private fun writeVersion10File(name: String) {
        // The database directory may not exist yet in a fresh Robolectric sandbox, and
        // openOrCreateDatabase needs its parent folder, hence mkdirs.
        val file = RuntimeEnvironment.getApplication().getDatabasePath(name)
        file.parentFile!!.mkdirs()
        // The inserted rows leave coinPriceClone and appHidePlans at their column defaults (8000
        // and ''). They store favoriteSpeakerIds as one comma-joined text of two ids and give
        // AppConfig only its five version 10 columns; the upgrade test reads all three back.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE TTSConfig (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, updateTime TEXT, language TEXT, languageId TEXT, fakeYouIsLocal INTEGER NOT NULL, fakeYouName TEXT, fakeYouPass TEXT, coinPriceClone INTEGER NOT NULL DEFAULT 8000, appHidePlans TEXT NOT NULL DEFAULT '')",
                "CREATE TABLE Voice (speaker TEXT NOT NULL PRIMARY KEY, configId INTEGER NOT NULL, plan INTEGER NOT NULL, languageName TEXT NOT NULL, name TEXT NOT NULL, modelToken TEXT, name1 TEXT, urlName TEXT, classNameArry TEXT, voiceIsHot INTEGER, typeIsHot INTEGER, classification TEXT, type TEXT NOT NULL)",
                "CREATE TABLE BGM ('id' TEXT NOT NULL PRIMARY KEY, 'strURL' TEXT NOT NULL, 'className' TEXT NOT NULL, 'name' TEXT NOT NULL, 'duration' INTEGER NOT NULL, 'iconUrl' TEXT NOT NULL)",
                "CREATE TABLE UserParameter (userEmail TEXT NOT NULL PRIMARY KEY, speaker TEXT NOT NULL, plan INTEGER NOT NULL, languageName TEXT NOT NULL, name TEXT NOT NULL, type TEXT NOT NULL, modelToken TEXT, content TEXT NOT NULL, emotion TEXT, speed TEXT, favoriteSpeakerIds TEXT NOT NULL DEFAULT '', bgm TEXT, pitch TEXT, voiceVolume TEXT, bgmVolume TEXT)",
                "CREATE TABLE DownloadFile (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userBelong TEXT NOT NULL, type TEXT NOT NULL, name TEXT NOT NULL, customName TEXT NOT NULL, path TEXT NOT NULL, createTime INTEGER NOT NULL)",
                "CREATE TABLE HistoryAudioConfig (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fileId INTEGER NOT NULL, speaker TEXT NOT NULL, plan INTEGER NOT NULL, languageName TEXT NOT NULL, emotion TEXT, content TEXT NOT NULL, modelToken TEXT, speed TEXT, bgm TEXT, pitch TEXT, voiceVolume TEXT, bgmVolume TEXT)",
                "CREATE TABLE Context (`userAccount` TEXT NOT NULL, `userToken` TEXT NOT NULL, `id` INTEGER NOT NULL, `guestToken` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
                "CREATE TABLE Account (`id` INTEGER NOT NULL, `loginEmail` TEXT NOT NULL, `token` TEXT NOT NULL, `nickName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `coin` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE CoinTransaction (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userAccount` TEXT NOT NULL, `type` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `googleToken` TEXT, `timeStamp` INTEGER NOT NULL, extraData TEXT DEFAULT null)",
                "CREATE TABLE IxneNexRecord ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'voiceName' TEXT NOT NULL, 'account' TEXT NOT NULL, 'path' TEXT NOT NULL, 'fromType' INTEGER NOT NULL, 'failType' INTEGER NOT NULL, 'timeStamp' TEXT NOT NULL, 'extraParams' TEXT)",
                "CREATE TABLE SkuConfig('type' INTEGER PRIMARY KEY NOT NULL, 'data' TEXT NOT NULL)",
                "CREATE TABLE AppConfig (`id` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, `questionnaireUrl` TEXT NOT NULL, `cloneCoinsNumber` INTEGER NOT NULL, `recommendSpeakers` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "INSERT INTO TTSConfig (updateTime, language, languageId, fakeYouIsLocal, fakeYouName, fakeYouPass) VALUES ('2024-01-01', 'English', 'en', 0, NULL, NULL)",
                "INSERT INTO UserParameter (userEmail, speaker, plan, languageName, name, type, content, favoriteSpeakerIds) VALUES ('a@b.c', 'amy', 1, 'English', 'Amy', 'tts', 'hello', 'amy,bob')",
                "INSERT INTO AppConfig VALUES (1, '2024-01-01', 'https://q.example', 10, 'amy')",
            ).forEach(db::execSQL)
            // version sets SQLite's user_version, the number Room compares with 19 to pick the
            // migrations from 10 to 11 through 18 to 19.
            db.version = 10
        }
    }

    @Test
    fun aVersion10FileOpensThroughTheMigrationsAndKeepsItsRows() = runBlocking {
        writeVersion10File("v10.db")
        val db = openWithMigrations("v10.db")
        val sqlite = db.openHelper.writableDatabase
        assertEquals(19, sqlite.version)
        assertEquals(tables.toSet(), tablesOf(db) - setOf("room_master_table", "sqlite_sequence", "android_metadata"))
        // The speech configuration reads back through the query the voiceover job uses.
        val config = db.ttsConfigDao().queryTtsConfig()!!
        assertEquals("en", config.languageId)
        // 8000 came from the column default in the version 10 file, since its insert never named
        // coinPriceClone; the migrations must keep that value.
        assertEquals(8000L, config.coinPriceClone)
        // supportLanguageList and isOpenVipVoice are not in the version 10 TTSConfig, so they read
        // as the values the migrations give the existing row: empty text and false.
        assertEquals("", config.supportLanguageList)
        assertEquals(false, config.isOpenVipVoice)
        // Migration 14 to 15 clears the chosen speaker; the rest of the user's parameters stay.
        val parameter = db.accountDao().getUserParameter("a@b.c")!!
        assertEquals("", parameter.speaker)
        // The stored text of two comma-joined ids comes back as a two-element list.
        assertEquals(listOf("amy", "bob"), parameter.favoriteSpeakerIds)
        // Neither column exists in the version 10 AppConfig, so the migrations must add both and
        // fill the existing row with 1 and the empty JSON array text.
        sqlite.query("SELECT enableYoutubeLinkExtraction, cloneExampleInformation FROM AppConfig WHERE id = 1").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
            assertEquals("[]", it.getString(1))
        }
        db.close()
    }

    @Test
    fun aVersion18FileOpensThroughTheLastMigration() {
        val name = "v18.db"
        val file = RuntimeEnvironment.getApplication().getDatabasePath(name)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { sqlite ->
            MelvaRiaDB_Impl.CREATE_TABLES.forEach {
                sqlite.execSQL(it.replace(", `enableYoutubeLinkExtraction` INTEGER NOT NULL", ""))
            }
            // The thirteen values are positional, so they must follow the order and count of the
            // AppConfig columns left after the strip; the stripped column gets no value here.
            sqlite.execSQL("INSERT INTO AppConfig VALUES (1, 't', 'q', 0, '', '', '', '', '', 0, NULL, NULL, '[]')")
            // At version 18, only MIGRATION_18_19 runs when the file is opened.
            sqlite.version = 18
        }
        val db = openWithMigrations(name)
        db.openHelper.writableDatabase.query("SELECT enableYoutubeLinkExtraction FROM AppConfig").use {
            it.moveToFirst()
            // The last migration must set the new column to 1 on rows that already existed.
            assertEquals(1, it.getInt(0))
        }
        db.close()
    }

    @Test
    fun skuConfigsWrittenByThePurchaseJobReadBackThroughItsQueries() = runBlocking {
        // A new file is created directly at version 19, so none of the registered migrations runs
        // here.
        val dao = openWithMigrations("sku.db").skuConfigDao()
        assertNull(dao.getSkuConfigByType(8))
        // SkuConfig is keyed by type, so the rows with types 8 and 5 are independent. The flow's
        // first emission is the row for type 5 as it stands now.
        dao.insertSkuConfigs(listOf(SkuConfig(8, "[]"), SkuConfig(5, "2024-06-01")))
        assertEquals(SkuConfig(8, "[]"), dao.getSkuConfigByType(8))
        assertEquals("2024-06-01", dao.observeSkuConfigByType(5).first()!!.data)
        // deleteAll empties the table, so a type that was present reads null again.
        dao.deleteAll()
        assertNull(dao.getSkuConfigByType(5))
    }

    @Test
    fun aTtsConfigSavedByTheConfigJobIsTheNewestOneRead() = runBlocking {
        val dao = openWithMigrations("tts.db").ttsConfigDao()
        // An id of 0 leaves the key to AUTOINCREMENT, and copy keeps that 0. On this fresh file
        // the two inserts therefore get ids 1 and 2 instead of the second replacing the first, and
        // queryTtsConfig must return the later row: id 2 with updateTime t2.
        val first = TtsConfig(0, "t1", "English", "en", false, null, null, 8000, "", "", "[]", false, 50, 95, 0)
        dao.insertTtsConfig(first)
        dao.insertTtsConfig(first.copy(updateTime = "t2", isOpenVipVoice = true))
        val newest = dao.queryTtsConfig()
        assertNotNull(newest)
        assertEquals(2, newest!!.id)
        assertEquals("t2", newest.updateTime)
        assertEquals(true, newest.isOpenVipVoice)
    }

    @Test
    fun aSpeechResultSavedByTheTtsJobIsTheLatestDownloadReadBack() = runBlocking(Dispatchers.IO) {
        val db = openWithMigrations("history.db")
        // The file row and its speech configuration, as the speech job saves them.
        VoiceCloneInsertAction(
            db.downloadFileDao(), "tts", "mp3", "a.mp3", "My clip", "/files/a.mp3",
            "amy", 1, "English", "", "hello", "tok", "default", LocalVoiceSetting(speed = "1.2"), VoiceSetting(50, 95, 0),
        ).invoke(null)
        // The audio cache and the history screen read it back as the latest download.
        val (file, config) = db.accountDao().getLatestDownloadFileWithConfig()!!.entries.single()
        assertEquals("My clip", file.customName)
        assertEquals("/files/a.mp3", file.path)
        assertEquals("amy", config!!.speaker)
        assertEquals("hello", config.content)
        assertEquals("1.2", config.localVoiceSetting!!.speed)
        assertEquals(VoiceSetting(50, 95, 0), config.eleLabVoiceSetting)
        db.close()
    }

    @Test
    fun anAccountSyncedAtSignInReadsBackWithItsNewTokenAndCoins() = runBlocking(Dispatchers.IO) {
        val dao = openWithMigrations("account.db").accountRecordDao()
        // As the sign-in sync does: a new account is inserted, a known one gets its new token.
        assertNull(dao.getAccountById(7))
        dao.insertAccount(Account(7, "a@b.c", "token1", "", "", 0, 0, 0))
        dao.updateToken(7, "a@b.c", "token2")
        // addCoin raises the coin count from 0 to 30, and updateProfile then passes 30 in the
        // matching position. The expected 30 therefore holds whether or not updateProfile writes
        // that column.
        dao.addCoin(7, 30)
        dao.updateProfile(7, "Ann", "avatar.png", 30, 500, 1)
        val account = dao.getAccountByEmail("a@b.c")!!
        assertEquals(Account(7, "a@b.c", "token2", "Ann", "avatar.png", 30, 500, 1), account)
        // deleteRegistration takes the email, yet the row looked up by id 7 must be gone
        // afterwards.
        dao.deleteRegistration("a@b.c")
        assertNull(dao.getAccountById(7))
    }

    @Test
    fun aVersion1FileOpensThroughAllEighteenMigrations() = runBlocking(Dispatchers.IO) {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("v1.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE TTSConfig (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, updateTime TEXT, language TEXT, languageId TEXT, fakeYouIsLocal INTEGER NOT NULL, fakeYouName TEXT, fakeYouPass TEXT)",
                "CREATE TABLE Voice (speaker TEXT NOT NULL PRIMARY KEY, configId INTEGER NOT NULL, plan INTEGER NOT NULL, languageName TEXT NOT NULL, name TEXT NOT NULL, modelToken TEXT, name1 TEXT, urlName TEXT, classNameArry TEXT, voiceIsHot INTEGER, typeIsHot INTEGER, type TEXT NOT NULL)",
                "CREATE TABLE BGM (id TEXT NOT NULL PRIMARY KEY, url TEXT NOT NULL, name TEXT NOT NULL)",
                "CREATE TABLE UserParameter (userEmail TEXT NOT NULL PRIMARY KEY, speaker TEXT NOT NULL, plan INTEGER NOT NULL, languageName TEXT NOT NULL, name TEXT NOT NULL, type TEXT NOT NULL, modelToken TEXT, content TEXT NOT NULL, emotion TEXT, speed TEXT)",
                "CREATE TABLE DownloadFile (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userBelong TEXT NOT NULL, type TEXT NOT NULL, name TEXT NOT NULL, customName TEXT NOT NULL, path TEXT NOT NULL, createTime INTEGER NOT NULL)",
                "CREATE TABLE HistoryAudioConfig (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fileId INTEGER NOT NULL, speaker TEXT NOT NULL, plan INTEGER NOT NULL, languageName TEXT NOT NULL, emotion TEXT, content TEXT NOT NULL, modelToken TEXT, speed TEXT)",
                "INSERT INTO Voice VALUES ('amy', 1, 1, 'English', 'Amy', NULL, NULL, NULL, NULL, 1, 0, 'tts')",
                "INSERT INTO UserParameter (userEmail, speaker, plan, languageName, name, type, content) VALUES ('a@b.c', 'amy', 1, 'English', 'Amy', 'tts', 'hi')",
            ).forEach(db::execSQL)
            // At user_version 1, Room runs all eighteen migrations in order on open.
            db.version = 1
        }
        val db = openWithMigrations("v1.db")
        assertEquals(19, db.openHelper.writableDatabase.version)
        assertEquals(tables.toSet(), tablesOf(db) - setOf("room_master_table", "sqlite_sequence", "android_metadata"))
        // The voice list reads the old voice, with the columns added since version 1 at their defaults.
        val voice = db.voiceDao().getVoiceBySpeaker("amy")!!
        // The old row's voiceIsHot of 1 reads as true. vipState and headSculpture, absent from the
        // version 1 Voice table, read as 0 and null.
        assertEquals(true, voice.voiceIsHot)
        assertEquals(0, voice.vipState)
        assertNull(voice.headSculpture)
        // A user from before favourites has none.
        assertEquals(emptyList<String>(), db.accountDao().getUserParameter("a@b.c")!!.favoriteSpeakerIds)
        db.close()
    }

    @Test
    fun theAppConfigSavedByTheConfigLoaderFeedsTheActivityConfigFlow() = runBlocking(Dispatchers.IO) {
        val db = openWithMigrations("config.db")
        val dao = db.ttsConfigDaoHolder()
        val config = AppConfig(
            1, "2024-06-01", "https://q.example", 8000, listOf("amy", "bob"), listOf("a"), listOf("b"), listOf("c"),
            listOf("tts"), false, true, "{\"open\":true}", null, "[]",
        )
        db.runInTransaction { dao.upsertAdapter.insert(config) }
        // The purchase-activity banner observes this column.
        val query = RoomSQLiteQuery.acquire("SELECT activityConfig FROM AppConfig WHERE id = 1", 0)
        // The flow watches the AppConfig table and runs SettingQueryCallable on each change.
        // first() takes the first emission, which is the row written above.
        val flow = CoroutinesRoom.createFlow(db, false, arrayOf("AppConfig"), SettingQueryCallable(dao, query, 3))
        assertEquals("{\"open\":true}", flow.first())
        db.openHelper.writableDatabase.query("SELECT recommendSpeakers FROM AppConfig").use {
            it.moveToFirst()
            // The two-item recommendSpeakers list is stored as one comma-joined string.
            assertEquals("amy,bob", it.getString(0))
        }
        db.close()
    }
}
