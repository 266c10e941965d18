/*
 * Reads and writes the app's Room tables through DAOs fetched from MelvaRiaDatabaseAccess at each
 * call. The save functions first read the current user account, then run a prepared action object
 * inside one Room transaction on the download-file database and return whatever it yields. The
 * account and profile functions query and write through CoroutinesRoom.execute, passing true as
 * the in-transaction flag for writes and false for reads. syncAccount matches a login against
 * stored rows first by id, then by email, and finally calls saveAccount.
 */
package app.voice2

import android.net.Uri
import android.os.CancellationSignal
import androidx.core.net.toUri
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import androidx.core.net.toFile
import app.crash.CrashLogger
import app.retrofit.scope.MelvaRiaDatabaseAccess
import com.melvaria.common.R
import dbtasks.DaoTask
import voice.DefaultUserProvider
import java.io.File
import androidx.room.CoroutinesRoom

/**
 * The result is whatever VoiceCloneInsertAction returns from inside the transaction. Nullable
 * content, fileName and both voice settings are passed through unchanged.
 */
suspend fun AccountDao.saveSettings(
    text: String,
    speaker: String,
    speakerName: String,
    language: String,
    plan: String,
    model: String,
    tone: Int,
    modelToken: String,
    content: String?,
    filePath: String,
    fileName: String?,
    localVoiceSetting: LocalVoiceSetting?,
    eleVoiceSetting: EleLabVoiceSetting?
): Any? {
    val downloadFileDao = MelvaRiaDatabaseAccess.downloadFileDao()
    // The account is read before the transaction opens. A null result becomes an empty string when
    // passed to the action.
    val userAccount = getUserAccount()
    return downloadFileDao.database.withTransaction(
        VoiceCloneInsertAction(
            downloadFileDao,
            text,
            speaker,
            speakerName,
            language,
            plan,
            model,
            tone,
            modelToken,
            content,
            filePath,
            fileName,
            userAccount.orEmpty(),
            localVoiceSetting,
            eleVoiceSetting
        ) as suspend () -> Any
    )
}

/**
 * Works like saveSettings, but runs DownloadFileInsertAction with fewer fields. The ElevenLabs
 * setting arrives here already as a String.
 */
suspend fun AccountDao.saveHistoryEntry(
    content: String,
    contentPath: String,
    configName: String,
    speaker: String,
    plan: String,
    eleLabVoiceSetting: String
): Any? {
    val downloadFileDao = MelvaRiaDatabaseAccess.downloadFileDao()
    val userAccount = getUserAccount()
    return downloadFileDao.database.withTransaction(
        DownloadFileInsertAction(
            downloadFileDao,
            content,
            contentPath,
            configName,
            speaker,
            plan,
            userAccount.orEmpty(),
            eleLabVoiceSetting
        ) as suspend () -> Any
    )
}

suspend fun AccountDao.ensureWelcomeProfile() {
    val account = DefaultUserProvider.defaultUser()
    val existing = getUserParameter(account)
    // A stored profile whose speaker is blank is treated like a missing one and gets replaced.
    if (existing != null && existing.speaker.isNotBlank()) return

    val userParameterDao = MelvaRiaDatabaseAccess.userParameterDao()
    // Existing content survives the reset. For example, a stored row with blank speaker and
    // content "Hi" is rewritten with "Hi". With no row at all, the welcome string resource is
    // used.
    val content = existing?.content ?: appContext.getString(R.string.new_comer_welcome_content)
    val parameter = UserParameter(account, "", 0, "", "", "", null, content, 0, null, LocalVoiceSetting())
    CoroutinesRoom.execute(userParameterDao.db, true, DaoTask(9, userParameterDao, parameter))
}

suspend fun AccountDao.syncAccount(id: Long, loginEmail: String, token: String) {
    val accountManager = MelvaRiaDatabaseAccess.accountRecordDao()
    // The first lookup is by id. The email lookup runs only when no row has this id.
    val idQuery = RoomSQLiteQuery.acquire("SELECT * FROM Account WHERE id = ?", 1)
    idQuery.bindLong(1, id)
    val sameAccount = CoroutinesRoom.execute(
        accountManager.db,
        false,
        CancellationSignal(),
        QueryCallable(accountManager, idQuery, 1)
    ) as Account?

    // 检测是否已有同一个用户
    if (sameAccount != null) {
        val updateManager = MelvaRiaDatabaseAccess.accountRecordDao()
        // A row with the same id receives the new email and token. No insert happens in this case.
        CoroutinesRoom.execute(updateManager.db, true, StringPairUpsert(updateManager, loginEmail, token, sameAccount.id))
    } else {
        val emailManager = MelvaRiaDatabaseAccess.accountRecordDao()
        val emailQuery = RoomSQLiteQuery.acquire("SELECT * FROM Account WHERE loginEmail = ?", 1)
        if (loginEmail == null) {
            emailQuery.bindNull(1)
        } else {
            emailQuery.bindString(1, loginEmail)
        }
        val oldAccount = CoroutinesRoom.execute(
            emailManager.db,
            false,
            CancellationSignal(),
            QueryCallable(emailManager, emailQuery, 0)
        ) as Account?
        // 新的账号
        if (oldAccount == null) {
            val insertManager = MelvaRiaDatabaseAccess.accountRecordDao()
            // A brand-new login starts with empty nickname and avatar and zero balances.
            val account = Account(id, loginEmail, token, "", "", 0L, 0L, 0)
            CoroutinesRoom.execute(insertManager.db, true, DaoTask(3, insertManager, account))
        } else {
            // 如果有同一个旧的账号，则删除旧记录，以新的 id 和 token 重新插入并保留原有资料
            MelvaRiaDatabaseAccess.accountRecordDao().deleteRegistration(oldAccount.loginEmail)
            val insertManager = MelvaRiaDatabaseAccess.accountRecordDao()
            // For example, an old row with id 5, email a@x and coin 120, signing in as id 9,
            // leaves only row 9, which still has coin 120.
            val account = Account(
                id,
                loginEmail,
                token,
                oldAccount.nickName,
                oldAccount.avatar,
                oldAccount.coin,
                oldAccount.paidCharacters,
                oldAccount.voiceClone
            )
            CoroutinesRoom.execute(insertManager.db, true, DaoTask(3, insertManager, account))
        }
    }
    // This runs after every branch, with the incoming id, email and token.
    saveAccount(id, loginEmail, token)
}

// 配置一致时，用新文件替换下载记录中的文件；否则返回 -1
suspend fun HistoryAudioConfig.syncDownloadedFile(historyAudioConfig: HistoryAudioConfig, replaceFile: File): Any {
    // If any of these seven fields differs, the function returns -1 before touching the database.
    if (this.speaker != historyAudioConfig.speaker || this.plan != historyAudioConfig.plan || this.languageName != historyAudioConfig.languageName || this.content != historyAudioConfig.content || this.modelToken != historyAudioConfig.modelToken || this.emotion != historyAudioConfig.emotion || this.eleLabVoiceSetting != historyAudioConfig.eleLabVoiceSetting) {
        return -1
    }
    val downloadFileManager = MelvaRiaDatabaseAccess.downloadFileDao()
    val query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadFile WHERE id = ?", 1)
    query.bindLong(1, this.fileId)
    val file = CoroutinesRoom.execute(
        downloadFileManager.database,
        false,
        CancellationSignal(),
        CursorQuery(downloadFileManager, query, 1)
    ) as DownloadFile? ?: return -1

    // Paths are stored as URI strings. The stored path must use the file scheme, because toFile
    // throws for any other scheme.
    val path = replaceFile.toUri().toString()
    if (file.path != path) {
        CrashLogger.deleteFile(Uri.parse(file.path).toFile(), false)
    }
    // copy keeps the row's id and other columns and changes only the name and path.
    val updatedFile = file.copy(name = replaceFile.name, path = path)
    val updateManager = MelvaRiaDatabaseAccess.downloadFileDao()
    // The updated row and the new config are written together in one transaction. Its result is
    // returned in place of -1.
    return updateManager.database.withTransaction(
        FileUpdateAction(updateManager, updatedFile, historyAudioConfig) as suspend () -> Any
    )
}
