/*
 * Deletes the given download file's entry through the database's download DAO.
 */
package app.download

import com.melvaria.common.reposity.db.MelvaRiaDB
import app.voice2.DownloadFile

class ClearHistoryDb(private val downloadFile: DownloadFile) {
    suspend fun run() {
        MelvaRiaDB.downloadDao().delete(downloadFile)
    }
}
