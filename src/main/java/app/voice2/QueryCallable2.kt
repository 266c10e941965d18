/*
 * Runs one Room query, chosen by the integer kind, and turns its cursor into a nullable scalar, a
 * record, a list or a map. call() dispatches on kind either to a shared reader (fetchString,
 * fetchLong, fetchSettings, fetchList or fetchDownloadMap) or to an inline block. Every path opens
 * its cursor with dbQuery on source.database and closes it in a finally block. Releasing the
 * RoomSQLiteQuery is split: kinds 0, 1, 2, 3, 6, 9, 10 and unlisted kinds release it right after
 * reading, while kinds 4, 5, 7 and 8 leave it to finalize(). Single-row readers look only at the
 * first row, while fetchList and fetchDownloadMap walk every row.
 */
package app.voice2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import java.util.concurrent.Callable

/** 按 kind 执行不同的数据库查询；kind 为 4、5、7、8 时 query 在 finalize() 中释放 */
class QueryCallable2(
    val source: AccountDao,
    val query: RoomSQLiteQuery,
    val kind: Int  // 0=Int?, 1/2=String?, 3/9=Long?, 4=UserParameter?, 5=Account2?,
    // 6=AuthContext?, 7/8=List<DownloadFile>, 10=Map<DownloadFile, HistoryAudioConfig?>, 其他=UserParameter?
) : Callable<Any?> {

    /**
     * Used by kinds 1 and 2. Returns column 0 of the first row as text, or null when there are no
     * rows or that value is SQL NULL, and releases the query even when reading throws.
     */
    fun fetchString(): String? {
        val cursor = dbQuery(source.database, query, false, null)
        return try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Used by kinds 3 and 9. It follows fetchString but reads column 0 as a Long: a first row
     * holding 42 gives 42L, and an empty result gives null.
     */
    fun fetchLong(): Long? {
        val cursor = dbQuery(source.database, query, false, null)
        return try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Builds a UserParameter from the first row only, looking columns up by name rather than
     * position. A reordered SELECT still maps correctly, but a missing column throws before any
     * row is read, even when the result is empty. Extra rows are ignored, and no rows gives null.
     */
    fun fetchSettings(): UserParameter? {
        val cursor = dbQuery(this@QueryCallable2.source.database, this@QueryCallable2.query, false, null)
        return try {
            val indexUserEmail = getColumnIndexOrThrow(cursor, "userEmail")
            val indexSpeaker = getColumnIndexOrThrow(cursor, "speaker")
            val indexPlan = getColumnIndexOrThrow(cursor, "plan")
            val indexLanguageName = getColumnIndexOrThrow(cursor, "languageName")
            val indexName = getColumnIndexOrThrow(cursor, "name")
            val indexType = getColumnIndexOrThrow(cursor, "type")
            val indexModelToken = getColumnIndexOrThrow(cursor, "modelToken")
            val indexContent = getColumnIndexOrThrow(cursor, "content")
            val indexEmotion = getColumnIndexOrThrow(cursor, "emotion")
            val indexFavoriteSpeakerIds = getColumnIndexOrThrow(cursor, "favoriteSpeakerIds")
            val indexVoiceVipState = getColumnIndexOrThrow(cursor, "voiceVipState")
            val indexVoiceJson = getColumnIndexOrThrow(cursor, "voiceJson")
            val indexSpeed = getColumnIndexOrThrow(cursor, "speed")
            val indexPitch = getColumnIndexOrThrow(cursor, "pitch")
            val indexVoiceVolume = getColumnIndexOrThrow(cursor, "voiceVolume")
            val indexBgm = getColumnIndexOrThrow(cursor, "bgm")
            val indexBgmVolume = getColumnIndexOrThrow(cursor, "bgmVolume")
            val indexStability = getColumnIndexOrThrow(cursor, "stability")
            val indexSimilarity = getColumnIndexOrThrow(cursor, "similarity")
            val indexExaggeration = getColumnIndexOrThrow(cursor, "exaggeration")
            if (cursor.moveToFirst()) {
                val userEmail = if (cursor.isNull(indexUserEmail)) null else cursor.getString(indexUserEmail)
                val speaker = if (cursor.isNull(indexSpeaker)) null else cursor.getString(indexSpeaker)
                val plan = cursor.getInt(indexPlan)
                val languageName = if (cursor.isNull(indexLanguageName)) null else cursor.getString(indexLanguageName)
                val name = if (cursor.isNull(indexName)) null else cursor.getString(indexName)
                val type = if (cursor.isNull(indexType)) null else cursor.getString(indexType)
                val modelToken = if (cursor.isNull(indexModelToken)) null else cursor.getString(indexModelToken)
                val content = if (cursor.isNull(indexContent)) null else cursor.getString(indexContent)
                val emotion = if (cursor.isNull(indexEmotion)) null else cursor.getString(indexEmotion)
                val rawFavorite = if (cursor.isNull(indexFavoriteSpeakerIds)) null else cursor.getString(indexFavoriteSpeakerIds)
                // A NULL favoriteSpeakerIds column throws NullPointerException here. A stored
                // "3,8,12" becomes the list ["3", "8", "12"], and "" the empty list.
                val favoriteSpeakerIds = rawFavorite!!.split(",").filter { it.isNotEmpty() }
                val voiceVipState = cursor.getInt(indexVoiceVipState)
                val voiceJson = if (cursor.isNull(indexVoiceJson)) null else cursor.getString(indexVoiceJson)
                // A LocalVoiceSetting is made only when at least one of its five columns is
                // non-NULL. For example, speed "1.2" with the rest NULL gives
                // LocalVoiceSetting("1.2", null, null, null, null), while all five NULL gives null
                // instead of an object full of nulls.
                val localSetting = run {
                    if (cursor.isNull(indexSpeed) && cursor.isNull(indexPitch) && cursor.isNull(indexVoiceVolume) && cursor.isNull(indexBgm) && cursor.isNull(indexBgmVolume)) null
                    else {
                        val speed = if (cursor.isNull(indexSpeed)) null else cursor.getString(indexSpeed)
                        val pitch = if (cursor.isNull(indexPitch)) null else cursor.getString(indexPitch)
                        val voiceVolume = if (cursor.isNull(indexVoiceVolume)) null else cursor.getString(indexVoiceVolume)
                        val bgm = if (cursor.isNull(indexBgm)) null else cursor.getString(indexBgm)
                        val bgmVolume = if (cursor.isNull(indexBgmVolume)) null else cursor.getString(indexBgmVolume)
                        LocalVoiceSetting(speed, pitch, voiceVolume, bgm, bgmVolume)
                    }
                }
                // The same rule applies to the three integer voice columns: any non-NULL one
                // yields a VoiceSetting, and all NULL yields null.
                val voice = run {
                    if (cursor.isNull(indexStability) && cursor.isNull(indexSimilarity) && cursor.isNull(indexExaggeration)) null
                    else {
                        val stability = if (cursor.isNull(indexStability)) null else cursor.getInt(indexStability)
                        val similarity = if (cursor.isNull(indexSimilarity)) null else cursor.getInt(indexSimilarity)
                        val exaggeration = if (cursor.isNull(indexExaggeration)) null else cursor.getInt(indexExaggeration)
                        VoiceSetting(stability, similarity, exaggeration)
                    }
                }
                // userEmail, speaker, languageName, name, type and content are forced non-null
                // here, so a NULL in any of them throws NullPointerException. modelToken, emotion
                // and voiceJson may stay null.
                UserParameter(userEmail!!,speaker!!,plan ,languageName!!,name!! ,type!! ,modelToken ,content!!,emotion,favoriteSpeakerIds,voiceVipState ,voiceJson,localSetting,voice)
            } else null
        } finally {
            cursor.close()
            // Kind 4 skips the release because finalize() does it for that kind. Any unlisted kind
            // that reaches this method through the else branch of call() releases here, so within
            // this class the query is released once either way.
            if (this@QueryCallable2.kind != 4) {
                this@QueryCallable2.query.release()
            }
        }
    }

    /**
     * Used by kinds 7 and 8. Reads columns by position 0 to 7 rather than by name, so it depends
     * on the SELECT returning the eight columns in the order they are passed to DownloadFile. It
     * does not release the query; finalize() does that for these kinds.
     */
    fun fetchList(): ArrayList<DownloadFile> {
        val cursor = dbQuery(this@QueryCallable2.source.database, this@QueryCallable2.query, false, null)
        return try {
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            val list = ArrayList<DownloadFile>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val userBelong = if (cursor.isNull(1)) null else cursor.getString(1)
                val type = if (cursor.isNull(2)) null else cursor.getString(2)
                val name = if (cursor.isNull(3)) null else cursor.getString(3)
                val customName = if (cursor.isNull(4)) null else cursor.getString(4)
                val path = if (cursor.isNull(5)) null else cursor.getString(5)
                val createTime = cursor.getLong(6)
                val voiceSource = if (cursor.isNull(7)) null else cursor.getString(7)
                // All six string fields are forced non-null, so one NULL among them throws
                // NullPointerException and the rows already read are lost with the exception.
                list.add(
                    DownloadFile(
                        id ,
                        userBelong!!,
                        type!!,
                        name!! ,
                        customName!!,
                        path!! ,
                        createTime,
                        voiceSource!!
                    )
                )
            }
            list
        } finally {
            cursor.close()
        }
    }

    /**
     * Used by kind 10. Each row carries both a file's columns and config columns, and rows are
     * gathered into a map from DownloadFile to its HistoryAudioConfig, or to null when the row has
     * no config. Columns are looked up by name, so every one of them must exist even when there
     * are no rows.
     */
    fun fetchDownloadMap(): Map<DownloadFile, HistoryAudioConfig?> {
        val cursor = dbQuery(this@QueryCallable2.source.database, this@QueryCallable2.query, false, null)
        return try {
            val indexId = getColumnIndexOrThrow(cursor, "id")
            val indexUserBelong = getColumnIndexOrThrow(cursor, "userBelong")
            val indexType = getColumnIndexOrThrow(cursor, "type")
            val indexName = getColumnIndexOrThrow(cursor, "name")
            val indexCustomName = getColumnIndexOrThrow(cursor, "customName")
            val indexPath = getColumnIndexOrThrow(cursor, "path")
            val indexCreateTime = getColumnIndexOrThrow(cursor, "createTime")
            val indexVoiceSource = getColumnIndexOrThrow(cursor, "voiceSource")

            val indexId_1 = getColumnIndexOrThrow(cursor, "id")
            val indexId_2 = getColumnIndexOrThrow(cursor, "id")
            val indexId_3 = getColumnIndexOrThrow(cursor, "id")
            val indexFileId = getColumnIndexOrThrow(cursor, "fileId")
            val indexSpeaker = getColumnIndexOrThrow(cursor, "speaker")
            val indexPlan = getColumnIndexOrThrow(cursor, "plan")
            val indexLanguageName = getColumnIndexOrThrow(cursor, "languageName")
            val indexEmotion = getColumnIndexOrThrow(cursor, "emotion")
            val indexContent = getColumnIndexOrThrow(cursor, "content")
            val indexModelToken = getColumnIndexOrThrow(cursor, "modelToken")
            val indexSpeed = getColumnIndexOrThrow(cursor, "speed")
            val indexPitch = getColumnIndexOrThrow(cursor, "pitch")
            val indexVoiceVolume = getColumnIndexOrThrow(cursor, "voiceVolume")
            val indexBgm = getColumnIndexOrThrow(cursor, "bgm")
            val indexBgmVolume = getColumnIndexOrThrow(cursor, "bgmVolume")
            val indexStability = getColumnIndexOrThrow(cursor, "stability")
            val indexSimilarity = getColumnIndexOrThrow(cursor, "similarity")
            val indexExaggeration = getColumnIndexOrThrow(cursor, "exaggeration")

            // LinkedHashMap keeps files in the order their first row appeared, so the cursor's
            // ordering survives into the result.
            val resultMap = LinkedHashMap<DownloadFile, HistoryAudioConfig?>()
            while (cursor.moveToNext()) {
                val fileId = cursor.getLong(indexId)
                val userBelong = if (cursor.isNull(indexUserBelong)) null else cursor.getString(indexUserBelong)
                val type = if (cursor.isNull(indexType)) null else cursor.getString(indexType)
                val name = if (cursor.isNull(indexName)) null else cursor.getString(indexName)
                val customName = if (cursor.isNull(indexCustomName)) null else cursor.getString(indexCustomName)
                val path = if (cursor.isNull(indexPath)) null else cursor.getString(indexPath)
                val createTime = cursor.getLong(indexCreateTime)
                val voiceSource = if (cursor.isNull(indexVoiceSource)) null else cursor.getString(indexVoiceSource)
                cursor.getLong(indexId_1)
                // This object is the map key, so repeated rows for one file merge into a single
                // entry only as far as DownloadFile's equals and hashCode treat them as equal.
                val downloadFile = DownloadFile(
                    fileId,
                    userBelong!!,
                    type!!,
                    name!!,
                    customName!!,
                    path!!,
                    createTime,
                    voiceSource!!
                )

                // True when at least one config-side column is non-NULL. A row where all of them
                // are NULL counts as a file without a config.
                val hasConfig = !(
                    cursor.isNull(indexId_2) && cursor.isNull(indexId_3) &&
                        cursor.isNull(indexFileId) && cursor.isNull(indexSpeaker) && cursor.isNull(indexPlan) &&
                        cursor.isNull(indexLanguageName) && cursor.isNull(indexEmotion) && cursor.isNull(indexContent) &&
                        cursor.isNull(indexModelToken) && cursor.isNull(indexSpeed) && cursor.isNull(indexPitch) &&
                        cursor.isNull(indexVoiceVolume) && cursor.isNull(indexBgm) && cursor.isNull(indexBgmVolume) &&
                        cursor.isNull(indexStability) && cursor.isNull(indexSimilarity) && cursor.isNull(indexExaggeration)
                    )
                val config = if (hasConfig) {
                    val configId = cursor.getLong(indexId_2)
                    cursor.getLong(indexId_3)
                    val cfgFileId = cursor.getLong(indexFileId)
                    val speaker = if (cursor.isNull(indexSpeaker)) null else cursor.getString(indexSpeaker)
                    val plan = cursor.getInt(indexPlan)
                    val languageName = if (cursor.isNull(indexLanguageName)) null else cursor.getString(indexLanguageName)
                    val emotion = if (cursor.isNull(indexEmotion)) null else cursor.getString(indexEmotion)
                    val content = if (cursor.isNull(indexContent)) null else cursor.getString(indexContent)
                    val modelToken = if (cursor.isNull(indexModelToken)) null else cursor.getString(indexModelToken)
                    // Built under the same all-NULL rule as the local settings in fetchSettings.
                    val localSetting = run {
                        if (cursor.isNull(indexSpeed) && cursor.isNull(indexPitch) && cursor.isNull(indexVoiceVolume) &&
                            cursor.isNull(indexBgm) && cursor.isNull(indexBgmVolume)
                        ) null else {
                            val speed = if (cursor.isNull(indexSpeed)) null else cursor.getString(indexSpeed)
                            val pitch = if (cursor.isNull(indexPitch)) null else cursor.getString(indexPitch)
                            val voiceVolume = if (cursor.isNull(indexVoiceVolume)) null else cursor.getString(indexVoiceVolume)
                            val bgm = if (cursor.isNull(indexBgm)) null else cursor.getString(indexBgm)
                            val bgmVolume = if (cursor.isNull(indexBgmVolume)) null else cursor.getString(indexBgmVolume)
                            LocalVoiceSetting(speed, pitch, voiceVolume, bgm, bgmVolume)
                        }
                    }
                    val voice = run {
                        if (cursor.isNull(indexStability) && cursor.isNull(indexSimilarity) && cursor.isNull(indexExaggeration))
                            null
                        else {
                            VoiceSetting(
                                stability = if (cursor.isNull(indexStability)) null else cursor.getInt(indexStability),
                                similarity = if (cursor.isNull(indexSimilarity)) null else cursor.getInt(indexSimilarity),
                                exaggeration = if (cursor.isNull(indexExaggeration)) null else cursor.getInt(indexExaggeration)
                            )
                        }
                    }
                    // speaker, languageName and content are forced non-null, so a partly filled
                    // config row with any of them NULL throws NullPointerException. emotion and
                    // modelToken may be null.
                    HistoryAudioConfig(
                        id = configId,
                        fileId = cfgFileId,
                        speaker = speaker!!,
                        plan = plan,
                        languageName = languageName!!,
                        emotion = emotion,
                        content = content!!,
                        modelToken = modelToken,
                        localVoiceSetting = localSetting,
                        eleLabVoiceSetting = voice
                    )
                } else null
                // 无关联配置的行总是写入 null；有配置时只保留首次出现的
                if (config == null) {
                    // For example, rows (A, c1), (A, no config), (A, c2) leave A mapped to null:
                    // the second row overwrites c1, and the third finds A already present.
                    resultMap[downloadFile] = null
                } else if (downloadFile !in resultMap) {
                    resultMap[downloadFile] = config
                }
            }
            resultMap
        } finally {
            cursor.close()
            // Released here for kind 10, the only kind that routes to this method.
            this@QueryCallable2.query.release()
        }
    }

    /**
     * Returns Any?, so each caller must cast the result to the type for its kind, as listed beside
     * the kind parameter.
     */
    override fun call(): Any? {
        return when (kind) {
            // Kind 0 returns column 0 of the first row as an Int, or null for no rows or SQL NULL,
            // then releases the query.
            0 -> {
                val cursor = dbQuery(this@QueryCallable2.source.database, this@QueryCallable2.query, false, null)
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                    this@QueryCallable2.query.release()
                }
            }
            1 -> fetchString()
            2 -> fetchString()
            3 -> fetchLong()
            // Kind 4 shares fetchSettings with every unlisted kind, but only kind 4 leaves the
            // release to finalize().
            4 -> fetchSettings()
            // Kind 5 builds an Account from the first row by column position 0 to 7 and forces the
            // four text columns non-null. The cursor is closed here, but the query is left for
            // finalize().
            5 -> {
                val cursor = dbQuery(this@QueryCallable2.source.database, this@QueryCallable2.query, false, null)
                try {
                    if (cursor.moveToFirst()) Account(
                        cursor.getLong(0),
                        (if (cursor.isNull(1)) null else cursor.getString(1))!!,
                        (if (cursor.isNull(2)) null else cursor.getString(2))!!,
                        (if (cursor.isNull(3)) null else cursor.getString(3))!!,
                        (if (cursor.isNull(4)) null else cursor.getString(4))!!,
                        cursor.getLong(5),
                        cursor.getLong(6),
                        cursor.getInt(7)
                    ) else null
                } finally {
                    cursor.close()
                }
            }
            // Kind 6 builds a Context from the first row. The three text columns are forced
            // non-null, so a NULL token throws NullPointerException, and the query is released
            // here.
            6 -> {
                val cursor = dbQuery(this@QueryCallable2.source.database, this@QueryCallable2.query, false, null)
                try {
                    if (cursor.moveToFirst()) Context(
                        userAccount = (if (cursor.isNull(0)) null else cursor.getString(0))!!,
                        userToken = (if (cursor.isNull(1)) null else cursor.getString(1))!!,
                        guestToken = (if (cursor.isNull(2)) null else cursor.getString(2))!!,
                        id = cursor.getInt(3)
                    ) else null
                } finally {
                    cursor.close()
                    this@QueryCallable2.query.release()
                }
            }
            // Kinds 7 and 8 run the same list reader and differ only in the query passed in.
            7, 8 -> fetchList()
            9 -> fetchLong()
            10 -> fetchDownloadMap()
            else -> fetchSettings()
        }
    }

    /**
     * Kinds 4, 5, 7 and 8 never call query.release() after reading, so the query is released here. Every
     * other kind releases it in its own finally block, so nothing happens for them.
     */
    protected fun finalize() {
        // Runs only when the garbage collector finalizes this object, which happens at no set
        // time, so for these kinds the query stays held until then. The kinds listed here are
        // exactly those whose readers skip their own release.
        when (kind) {
            4, 5, 7, 8 -> query.release()
            else -> {}
        }
    }
}
