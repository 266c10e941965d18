/*
 * Supplies the file locations used by TTS generation: raw directories, uniquely named output
 * files, counter-stamped temp files in a mid directory, and handling of a finished file.
 * Multi-speaker results are tracked in an in-memory list keyed by remote audio config and guarded
 * by a coroutine mutex, while single-speaker files have their config saved on the IO dispatcher.
 * findAudioUri reuses a single-speaker file only when the latest downloaded record matches the
 * requested parameters.
 */
package app.tts

import android.net.Uri
import app.media2.DateFormatUtils
import app.media2.ShareFileHelper
import app.voice2.CommonUtils
import app.voice2.HistoryAudioConfig
import app.voice2.UserParameter
import voice.VoiceTypeSet
import com.melvaria.common.reposity.db.RemoteAudioConfig
import com.melvaria.common.reposity.db.MelvaRiaDB
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * TTS 音频文件存储：提供 tts_raw / multi_tts_raw 目录，生成输出文件与 tts_mid 临时文件，
 * 并按音频配置对多人音频记录去重
 */
class TtsAudioCache2 : TtsAudioStore {

    companion object {

        /**
         * Creates the directory on first use; when external files storage is unavailable it falls
         * back to a "tts_raw" folder under the external cache dir.
         */
        fun ttsRawDir(): File {
            val context = CommonUtils.appContext
            val dir = context.getExternalFilesDir("tts_raw") ?: File(context.externalCacheDir, "tts_raw")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /**
         * Uses the same fallback as ttsRawDir; cacheAudio resolves stored file names against this
         * directory.
         */
        fun multiTtsRawDir(): File {
            val context = CommonUtils.appContext
            val dir = context.getExternalFilesDir("multi_tts_raw") ?: File(context.externalCacheDir, "multi_tts_raw")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

    }

    internal val midDir: File = ShareFileHelper.resolveDirectory(2, CommonUtils.appContext, "tts_mid")
    /**
     * Guards nameCounter so that concurrent newTempFile calls on different threads take different
     * counter values within the same millisecond.
     */
    private val nameCounterLock = Any()

    /**
     * Holds one record per distinct config; each record stores only a file name, not a full path.
     */
    internal val entries = mutableListOf<TtsRawRecord>()
    private var nameCounter = 0
    private val mutex = kotlinx.coroutines.sync.Mutex()

    suspend fun cacheAudio(
        config: RemoteAudioConfig,
        filePath: File
    ) {
        // Holding the lock across find-then-add keeps two concurrent callers with equal configs
        // from both adding a record.
        mutex.lock()
        try {
            val existing = entries.find { it.config == config }
            if (existing == null) {
                entries.add(TtsRawRecord(config, filePath.name))
            } else if (!File(multiTtsRawDir(), existing.filePath).exists()) {
                existing.filePath = filePath.name
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * 查找已有的音频缓存，多人模式不查找
     */
    suspend fun findAudioUri(
        type: TtsMode,
        userParameter: UserParameter,
        content: String
    ): Uri? {
        return when (type) {
            TtsMode.Multiple -> null
            TtsMode.Single -> {
                // 构建搜索条件
                val searchAudio = HistoryAudioConfig(
                    id = 0L, fileId = 0L,
                    speaker = userParameter.speaker,
                    plan = userParameter.plan,
                    languageName = userParameter.languageName,
                    emotion = userParameter.emotion,
                    content = content,
                    modelToken = userParameter.modelToken,
                    localVoiceSetting = userParameter.localVoiceSetting,
                    eleLabVoiceSetting = userParameter.eleLabVoiceSetting
                )

                // 查询最近下载的音频文件及其配置，只取第一条
                val audioFileMap = MelvaRiaDB.accountDao().getLatestDownloadFileWithConfig()
                // Only the first entry of the latest-download map is examined, so an older
                // matching file is never found; a missing map, entry or config yields null.
                val (file, searchResult) = audioFileMap?.entries?.firstOrNull() ?: return null
                searchResult ?: return null

                // 比较搜索对象与结果，根据plan决定比较内容
                if (searchAudio !== searchResult) {
                    // 基本条件：speaker、plan、languageName、content、modelToken、localVoiceSetting必须一致
                    if (searchAudio.speaker != searchResult.speaker ||
                        searchAudio.plan != searchResult.plan ||
                        searchAudio.languageName != searchResult.languageName ||
                        searchAudio.content != searchResult.content ||
                        searchAudio.modelToken != searchResult.modelToken ||
                        searchAudio.localVoiceSetting != searchResult.localVoiceSetting) {
                        return null
                    }

                    // plan为3、7时，比较emotion字段
                    if ((searchAudio.plan == 3 || searchAudio.plan == 7) &&
                        searchAudio.emotion != searchResult.emotion) {
                        return null
                    }

                    // plan在VoiceTypeSet中时，比较eleLabVoiceSetting字段
                    if (searchAudio.plan in VoiceTypeSet.eleLabPlans &&
                        searchAudio.eleLabVoiceSetting != searchResult.eleLabVoiceSetting) {
                        return null
                    }
                }
                // A match returns a Uri built from the stored file's path string.
                Uri.parse(file.path)
            }
        }
    }

    /**
     * 生成新的输出文件路径
     */
    override fun newOutputFile(type: TtsMode): File {

        return when (type) {
            TtsMode.Multiple -> {
                // 处理生成MULTI音频
                var file: File
                var index = 0
                val pre = "multi_"
                // Each try takes a fresh millisecond timestamp; the loop stops after 31 tries and
                // returns the last candidate.
                do {
                    file = ShareFileHelper.resolveCacheFile(CommonUtils.appContext, "tts", "$pre${System.currentTimeMillis()}.wav")
                } while (file.exists() && ++index <= 30)
                file
            }

            TtsMode.Single -> {
                val pattern = "yyyy-MM-dd_HH_mm_ss"
                val formatTime = DateFormatUtils.formatDate(System.currentTimeMillis(), pattern)
                var file: File
                var index = 0
                var attempts = 0
                // index rises on every try, so names run "<time>.wav", "<time>(2).wav",
                // "<time>(3).wav"; because the pattern has one-second resolution, files made in
                // the same second get these suffixes.
                do {
                    file = ShareFileHelper.resolveCacheFile(
                        CommonUtils.appContext, "tts", "${formatTime}${
                            if (++index > 1) "($index)" else ""
                        }.wav"
                    )
                } while (file.exists() && ++attempts <= 30)
                file
            }
        }
    }

    override fun newTempFile(prefix: String, suffix: String?): File {
        if (!midDir.exists()) {
            midDir.mkdirs()
        }
        val time = System.currentTimeMillis()
        val counter: Int
        synchronized(nameCounterLock) {
            counter = nameCounter
            // The counter runs from 0 through 10000 and then wraps to 0. For example, counter 7
            // with prefix "dsp_" and suffix "wav" yields "dsp_<millis>_7.wav".
            nameCounter = if (nameCounter >= 10000) 0 else nameCounter + 1
        }
        val name = prefix + time + "_" + counter + (if (suffix != null) ".$suffix" else "")
        return File(midDir, name)
    }

    override suspend fun resolveFile(type: TtsMode, param: UserParameter, file: File): File {
        when (type) {

            TtsMode.Multiple -> {
                // Multi-speaker output is registered under its remote config, so repeated configs
                // share one record.
                val remoteConfig = CommonUtils.toRemoteAudioConfig(param)
                cacheAudio(remoteConfig, file)
            }

            TtsMode.Single -> {
                // Single-speaker output has its config stored through saveRemoteConfigJob on the
                // IO dispatcher; either way the file is returned unchanged.
                withContext(Dispatchers.IO) { saveRemoteConfigJob(file, param) }
            }
        }
        return file
    }
}
