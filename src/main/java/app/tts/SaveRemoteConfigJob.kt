/*
 * Saves a synthesized audio file into ttsRawDir as raw.wav, skipping the copy when the source
 * already is that file, then writes the config as fastjson bytes to .config.
 */
package app.tts

import app.voice2.UserParameter
import app.voice2.toRemoteAudioConfig
import com.alibaba.fastjson.JSON
import java.io.File

suspend fun TtsAudioCache2.saveRemoteConfigJob(sourceFile: File, config: UserParameter) {
    // 写文件规则
    // raw目录: 用来存放远程声音文件, 文件中原始的合成的声音文件保存为 raw.wav. 远程配置信息保存为 .config
    val dir = TtsAudioCache2.ttsRawDir()
    // The directory must exist before either file is written inside it.
    if (!dir.exists()) dir.mkdirs()

    val targetFile = File(dir, "raw.wav")
    val remoteFile = File(dir, ".config")

    // Any exception is caught and dropped, so the function returns normally.
    try {
        // 删除旧配置文件
        if (remoteFile.exists()) remoteFile.delete()
        // 复制文件
        if (targetFile != sourceFile) sourceFile.copyTo(targetFile, overwrite = true)
        // 写入config
        remoteFile.createNewFile()
        remoteFile.writeBytes(JSON.toJSONBytes(config.toRemoteAudioConfig()))
    } catch (e: Exception) {
    }
}
