/*
 * Applies one numbered step of the app's SQLite schema changes: each instance holds a fixed
 * version number, and running it executes the SQL block for that number against the database it is
 * given. The companion object keeps one ready-made instance per step, and the class also acts as a
 * plain function of the database, so a step can be passed wherever such a callback is expected.
 * The steps touch shared tables repeatedly (AppConfig, UserParameter, TTSConfig, Context), so
 * later blocks rely on columns and tables an earlier step or the original schema made.
 */
package app.voice2

import androidx.sqlite.db.SupportSQLiteDatabase
import voice.DefaultUserProvider

class SchemaMigration(
    private val version: Int
) : Function1<SupportSQLiteDatabase, Unit> {
    /**
     * Function entry point: lets the instance be passed as a (SupportSQLiteDatabase) -> Unit and
     * simply forwards to migrate.
     */
    override fun invoke(db: SupportSQLiteDatabase) {
        migrate(db)
    }

    fun migrate(database: SupportSQLiteDatabase) {
        // The branch is chosen by the constructor's version, so one instance always runs the same
        // block; any number not listed from 0 to 16 falls to the else block.
        when (version) {
            0 -> database.run {
                execSQL("ALTER TABLE AppConfig ADD COLUMN activityConfig TEXT")
                execSQL("ALTER TABLE AppConfig ADD COLUMN recommendSpeakerListJson TEXT")
                // SQLite refuses to add a NOT NULL column without a non-null default, so every NOT
                // NULL column added here carries a DEFAULT that fills existing rows.
                execSQL("ALTER TABLE TTSConfig ADD COLUMN supportLanguageList TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE TTSConfig ADD COLUMN translateListJson TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE Voice ADD COLUMN headSculpture TEXT DEFAULT NULL")
                execSQL("ALTER TABLE Voice ADD COLUMN describe TEXT DEFAULT NULL")
            }

            1 -> database.run {
                execSQL("ALTER TABLE Voice ADD COLUMN vipState INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE UserParameter ADD COLUMN voiceVipState INTEGER NOT NULL DEFAULT 0")
                // IF NOT EXISTS makes the create a no-op when the table is already present, so
                // rerunning this block does not fail on this line.
                execSQL("CREATE TABLE IF NOT EXISTS IxneNexMap('id' TEXT NOT NULL PRIMARY KEY, 'name' TEXT NOT NULL)")
                execSQL("ALTER TABLE TTSConfig ADD COLUMN isOpenVipVoice INTEGER NOT NULL DEFAULT 0")
            }

            2 -> database.run {
                // Each history row points at a DownloadFile id; NO ACTION on update and delete
                // means SQLite does nothing to these rows when the referenced file row changes.
                execSQL("CREATE TABLE IF NOT EXISTS MultiTTSHistory('id' INTEGER NOT NULL PRIMARY KEY, 'fileId' INTEGER NOT NULL, 'extra' TEXT DEFAULT NULL, FOREIGN KEY(`fileId`) REFERENCES `DownloadFile`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)")
                // Index on the foreign-key column so lookups and key checks by fileId avoid a full
                // scan.
                execSQL("CREATE INDEX IF NOT EXISTS `index_MultiTTSHistory_fileId` ON `MultiTTSHistory` (`fileId`)")
            }

            3 -> database.run {
                execSQL("ALTER TABLE DownloadFile ADD COLUMN voiceSource  TEXT NOT NULL DEFAULT ''")
            }

            4 -> {
                with(database) {
                    // Per-speaker settings keyed by the speaker text; speed, pitch and volumes are
                    // stored as text, while the three numeric tuning fields are nullable integers.
                    execSQL(
                        "CREATE TABLE IF NOT EXISTS VoiceSettings(\n" +
                                "    `speaker` TEXT NOT NULL PRIMARY KEY, \n" +
                                "    `speed` TEXT,\n" +
                                "    `pitch` TEXT,\n" +
                                "    `voiceVolume` TEXT,\n" +
                                "    `bgm` TEXT,\n" +
                                "    `bgmVolume` TEXT,\n" +
                                "    `stability` INTEGER,\n" +
                                "    `similarity` INTEGER,\n" +
                                "    `exaggeration` INTEGER\n" +
                                ")"
                    )

                    // Added without a default, so existing UserParameter and HistoryAudioConfig
                    // rows get NULL for these three columns.
                    execSQL("ALTER TABLE UserParameter ADD COLUMN `stability` INTEGER")
                    execSQL("ALTER TABLE UserParameter ADD COLUMN `similarity` INTEGER")
                    execSQL("ALTER TABLE UserParameter ADD COLUMN `exaggeration` INTEGER")

                    execSQL("ALTER TABLE HistoryAudioConfig ADD COLUMN `stability` INTEGER")
                    execSQL("ALTER TABLE HistoryAudioConfig ADD COLUMN `similarity` INTEGER")
                    execSQL("ALTER TABLE HistoryAudioConfig ADD COLUMN `exaggeration` INTEGER")
                    execSQL("ALTER TABLE UserParameter ADD COLUMN `voiceJson` TEXT")

                    // Unlike the two tables above, existing TTSConfig rows receive 50, 95 and 0
                    // for stability, similarity and exaggeration.
                    execSQL("ALTER TABLE TTSConfig ADD COLUMN `stability` INTEGER DEFAULT 50")
                    execSQL("ALTER TABLE TTSConfig ADD COLUMN `similarity` INTEGER DEFAULT 95")
                    execSQL("ALTER TABLE TTSConfig ADD COLUMN `exaggeration` INTEGER DEFAULT 0")

                    execSQL("ALTER TABLE AppConfig ADD COLUMN `firstFilterList` TEXT NOT NULL DEFAULT '' ")
                    execSQL("ALTER TABLE AppConfig ADD COLUMN `secondFilterList` TEXT NOT NULL DEFAULT '' ")
                    execSQL("ALTER TABLE AppConfig ADD COLUMN `thirdFilterList` TEXT NOT NULL DEFAULT '' ")
                    execSQL("ALTER TABLE AppConfig ADD COLUMN `visibleVoiceTypeList` TEXT NOT NULL DEFAULT '' ")
                    // Binds an empty string as an argument instead of inlining it, clearing
                    // speaker on every UserParameter row.
                    execSQL(
                        "UPDATE UserParameter SET speaker = ?",
                        arrayOf<Any>("")
                    )
                }
            }

            5 -> {
                with(database) {
                    execSQL("ALTER TABLE AppConfig ADD COLUMN 'disablePopularDialog' INTEGER NOT NULL DEFAULT 0")
                }
            }

            6 -> {
                with(database) {
                    // Existing rows get the text '[]', which parses as an empty JSON array.
                    execSQL("ALTER TABLE AppConfig ADD COLUMN 'cloneExampleInformation' Text NOT NULL DEFAULT '[]' ")
                }
            }

            7 -> {
                with(database) {
                    execSQL("ALTER TABLE Account ADD COLUMN 'paidCharacters' INTEGER NOT NULL DEFAULT 0")
                    execSQL("ALTER TABLE Account ADD COLUMN 'voiceClone' INTEGER NOT NULL DEFAULT 0")
                }
            }

            8 -> {
                with(database) {
                    // Default 1 means existing rows start with this flag set.
                    execSQL("ALTER TABLE AppConfig ADD COLUMN 'enableYoutubeLinkExtraction' INTEGER NOT NULL DEFAULT 1")
                }
            }

            9 -> {
                with(database) {
                    // Context, Account and CoinTransaction are created here; step 16 later adds
                    // guestToken to Context and the else block adds extraData to CoinTransaction,
                    // so those blocks expect this one to have run.
                    execSQL("CREATE TABLE IF NOT EXISTS Context (`userAccount` TEXT NOT NULL, `userToken` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    execSQL("CREATE TABLE IF NOT EXISTS Account (`id` INTEGER NOT NULL, `loginEmail` TEXT NOT NULL, `token` TEXT NOT NULL, `nickName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `coin` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    execSQL("CREATE TABLE IF NOT EXISTS CoinTransaction (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userAccount` TEXT NOT NULL, `type` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `googleToken` TEXT, `timeStamp` INTEGER NOT NULL)")
                }
            }

            10 -> {
                with(database) {
                    execSQL("ALTER TABLE UserParameter ADD COLUMN favoriteSpeakerIds TEXT NOT NULL DEFAULT ''")
                }
            }

            11 -> {
                with(database) {
                    execSQL("ALTER TABLE UserParameter ADD COLUMN bgm TEXT")
                    execSQL("ALTER TABLE UserParameter ADD COLUMN pitch TEXT")
                    execSQL("ALTER TABLE UserParameter ADD COLUMN voiceVolume TEXT")
                    execSQL("ALTER TABLE UserParameter ADD COLUMN bgmVolume TEXT")

                    execSQL("ALTER TABLE HistoryAudioConfig ADD COLUMN bgm TEXT")
                    execSQL("ALTER TABLE HistoryAudioConfig ADD COLUMN pitch TEXT")
                    execSQL("ALTER TABLE HistoryAudioConfig ADD COLUMN voiceVolume TEXT")
                    execSQL("ALTER TABLE HistoryAudioConfig ADD COLUMN bgmVolume TEXT")

                    // Dropping and recreating discards every BGM row instead of copying it;
                    // DatabaseSeeder refills the table when its count is zero or less.
                    execSQL("DROP TABLE BGM")
                    execSQL("CREATE TABLE BGM ('id' TEXT NOT NULL PRIMARY KEY, 'strURL' TEXT NOT NULL, 'className' TEXT NOT NULL, 'name' TEXT NOT NULL, 'duration' INTEGER NOT NULL, 'iconUrl' TEXT NOT NULL)")
                }
            }

            12 -> {
                with(database) {
                    execSQL("ALTER TABLE Voice ADD COLUMN classification TEXT DEFAULT NULL")
                    execSQL("CREATE TABLE IF NOT EXISTS IxneNexRecord ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'voiceName' TEXT NOT NULL, 'account' TEXT NOT NULL, 'path' TEXT NOT NULL, 'fromType' INTEGER NOT NULL, 'failType' INTEGER NOT NULL, 'timeStamp' TEXT NOT NULL, 'extraParams' TEXT)")
                }
            }

            13 -> {
                with(database) {
                    execSQL("ALTER TABLE TTSConfig ADD COLUMN coinPriceClone INTEGER NOT NULL DEFAULT 8000")
                }
            }

            14 -> {
                with(database) {
                    // Matches the SkuConfig entity: integer type as primary key and the JSON
                    // payload in data, one row per type.
                    execSQL("CREATE TABLE IF NOT EXISTS SkuConfig('type' INTEGER PRIMARY KEY NOT NULL, 'data' TEXT NOT NULL)")
                }
            }

            15 -> {
                with(database) {
                    // IF NOT EXISTS leaves an existing AppConfig untouched, so the columns other
                    // steps add to AppConfig are not affected by this line.
                    execSQL("CREATE TABLE IF NOT EXISTS AppConfig (`id` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, `questionnaireUrl` TEXT NOT NULL, `cloneCoinsNumber` INTEGER NOT NULL, `recommendSpeakers` TEXT NOT NULL, PRIMARY KEY(`id`))")
                }
            }

            16 -> {
                with(database) {
                    execSQL("ALTER TABLE Context ADD COLUMN `guestToken` TEXT NOT NULL DEFAULT ''")
                    // 查询当前上下文的账号信息
                    val sql = "SELECT userAccount FROM Context WHERE id = 0"
                    // Reads the account of the Context row with id 0; use closes the cursor even
                    // if a statement inside throws.
                    val query = this.query(sql)
                    query.use { cursor ->
                        // 删除与当前账号不匹配的 UserParameter 记录
                        val index = cursor.getColumnIndex("userAccount")
                        // Nothing in UserParameter is changed when the column is missing or no
                        // Context row with id 0 exists. Example: if that row's account is A, rows
                        // whose userEmail is not A are deleted, then the survivors are rewritten
                        // to the default email.
                        if (index >= 0 && cursor.moveToFirst()) {
                            val userAccount = cursor.getString(index)
                            execSQL(
                                "DELETE FROM UserParameter WHERE userEmail <> ?",
                                arrayOf(userAccount)
                            )
                            // 将剩余记录的 userEmail 设为默认值
                            execSQL(
                                "UPDATE UserParameter SET userEmail = ?",
                                arrayOf(DefaultUserProvider.defaultUserEmail())
                            )
                        }
                    }
                    // Runs whether or not the Context row was found, removing all IxneNexRecord
                    // rows.
                    execSQL("DELETE FROM IxneNexRecord")
                }
            }

            else -> {
                with(database) {
                    // Reached for 17 and any other number outside 0 to 16.
                    execSQL("ALTER TABLE TTSConfig ADD COLUMN appHidePlans TEXT NOT NULL DEFAULT ''")
                    execSQL("ALTER TABLE CoinTransaction ADD COLUMN extraData TEXT DEFAULT null")
                }
            }
        }
    }

    /**
     * Eighteen shared instances, one per number from 0 to 17; STEP_17 is the one that runs the
     * else block.
     */
    companion object {
        val STEP_0: SchemaMigration = SchemaMigration(0)
        val STEP_1: SchemaMigration = SchemaMigration(1)
        val STEP_2: SchemaMigration = SchemaMigration(2)
        val STEP_3: SchemaMigration = SchemaMigration(3)
        val STEP_4: SchemaMigration = SchemaMigration(4)
        val STEP_5: SchemaMigration = SchemaMigration(5)
        val STEP_6: SchemaMigration = SchemaMigration(6)
        val STEP_7: SchemaMigration = SchemaMigration(7)
        val STEP_8: SchemaMigration = SchemaMigration(8)
        val STEP_9: SchemaMigration = SchemaMigration(9)
        val STEP_10: SchemaMigration = SchemaMigration(10)
        val STEP_11: SchemaMigration = SchemaMigration(11)
        val STEP_12: SchemaMigration = SchemaMigration(12)
        val STEP_13: SchemaMigration = SchemaMigration(13)
        val STEP_14: SchemaMigration = SchemaMigration(14)
        val STEP_15: SchemaMigration = SchemaMigration(15)
        val STEP_16: SchemaMigration = SchemaMigration(16)
        val STEP_17: SchemaMigration = SchemaMigration(17)

    }
}
