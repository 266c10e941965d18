/*
 * Updates a download record, then its history config, each in its own transaction. It stops early
 * when the file update changes no rows. It returns the failing count, or the file count when both
 * succeed.
 */
package app.voice2

/**
 * 在事务中更新下载记录，成功后再更新对应的历史配置
 */
class FileUpdateAction(
     val database : DownloadFileDao,
     val downloadFile: DownloadFile,
     val voiceEntity: HistoryAudioConfig,
) : Function1<Any?,Any> {

    override fun invoke(p1: Any?): Any {
        val db = database.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        val fileResult: Int = try {
            val result = database.updateDownloadFileStatement.handle(downloadFile)
            db.setTransactionSuccessful()
            result
        } finally {
            db.endTransaction()
        }
        // A count of 0 or less skips the history update and is returned as is.
        if (fileResult <= 0) {
            return fileResult
        }
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        val historyResult: Int = try {
            val result = database.updateHistoryStatement.handle(voiceEntity)
            db.setTransactionSuccessful()
            result
        } finally {
            db.endTransaction()
        }
        // For example, file 1 and history 0 returns 0, but the file change is already committed.
        return if (historyResult <= 0) historyResult else fileResult
    }
}
