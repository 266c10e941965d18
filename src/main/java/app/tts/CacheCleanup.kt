/*
 * Deletes the cached file and record of each TtsAudioCache2 entry whose config equals no item in
 * keepList, removing records through the iterator while walking entries.
 */
package app.tts

import app.crash.CrashLogger
import app.voice2.UserParameter
import com.melvaria.common.reposity.db.RemoteAudioConfig
import java.io.File

suspend fun TtsAudioCache2.cacheCleanup(keepList: List<UserParameter>) {
    val iterator = entries.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        val findFirst = keepList.firstOrNull {
            next.config.equal(it)
        }
        // With an empty keepList, every entry is removed.
        if (findFirst == null) {
            // 不存在, 清理文件
            CrashLogger.deleteFile(File(TtsAudioCache2.multiTtsRawDir(), next.filePath), false)
            // 删除缓存记录
            iterator.remove()
        }
    }
}
