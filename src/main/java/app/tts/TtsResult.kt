package app.tts

/**
 * TTS 转换结果。
 *
 * @property audioFileList 语音文件列表。
 * @property costCharacters 消耗的字符数。
 */
data class TtsResult(val audioFileList: List<android.net.Uri?>, val costCharacters: Int)
