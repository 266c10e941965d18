/*
 * Saves a cloned voice as a download record plus a HistoryAudioConfig that points at it, returning
 * the history row's id. The download record is inserted first, and its returned id links the
 * history entry, so the steps can't be swapped. Only the history insert runs inside the
 * transaction.
 */
package app.voice2

/**
 * 下载的文件的voiceSource
 * 下载的文件类型
 * 下载的文件名称
 * 文件昵称
 * 文件路径
 * 文件所属用户
 */
class VoiceCloneInsertAction(
    val database: DownloadFileDao,
    val voiceSource: String,
    val type: String,
    val name: String,
    val customName: String,
    val path: String,
    val modelToken: String,
    val sortOrder: Int,
    val speaker: String,
    val languageName: String?,
    val urlName: String,
    val classNames: String?,
    val userBelong: String,
    val voiceTag: LocalVoiceSetting?,
    val voiceExtra: VoiceSetting?

) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val currentTimeMillis = System.currentTimeMillis()
        val downloadFileId = database.insertDownloadFile(
            DownloadFile(0L, userBelong, type, name, customName, path, currentTimeMillis, voiceSource)
        )
        // 历史配置关联刚插入的下载记录
        val history = HistoryAudioConfig(
            0L,
            downloadFileId,
            modelToken,
            sortOrder,
            speaker,
            languageName,
            urlName,
            classNames,
            voiceTag,
            voiceExtra
        )
        val db = database.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        return try {
            val id = database.insertHistoryStatement.insertAndReturnId(history)
            db.setTransactionSuccessful()
            id
        } finally {
            // If the history insert throws, this rolls it back, but the download record inserted
            // earlier stays.
            db.endTransaction()
        }
    }
}
