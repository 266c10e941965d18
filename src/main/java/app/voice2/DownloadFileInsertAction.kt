/*
 * Stamps a new download record with the current time and inserts it, then inserts a
 * MultiTTSHistoryBean carrying that record's id and extraData. It returns the second row's id.
 * Only the second insert runs inside the transaction opened here.
 */
package app.voice2

/**
* 1.插入下载记录
* 2.插入关联该下载记录的附加数据
*/
class DownloadFileInsertAction(
     val database : DownloadFileDao,
     val voiceSource : String,
     val type : String,
     val name : String,
     val customName : String,
     val path : String,
     val userBelong : String,
     val extraData : String
) : Function1<Any?,Any> {
        override fun invoke(p1:Any?):Any {
            val currentTimeMillis = System.currentTimeMillis()
            val downloadFileId = database.insertDownloadFile(
                DownloadFile(0L, userBelong, type, name, customName, path, currentTimeMillis, voiceSource)
            )
            // Uses the id from insertDownloadFile, so this must follow that insert.
            val extra = MultiTTSHistoryBean(0L, downloadFileId, extraData)
            val db = database.database
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            return try {
                val id = database.insertMultiTtsStatement.insertAndReturnId(extra)
                db.setTransactionSuccessful()
                id
            } finally {
                // Commits only if setTransactionSuccessful ran; if the insert throws, it rolls
                // back and the exception propagates.
                db.endTransaction()
            }
        }

}
