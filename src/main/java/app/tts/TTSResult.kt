package app.tts

/**
 * TTS 转换结果。
 *
 * @property audioFileList 语音文件列表。
 * @property costCharacters 消耗的字符数。
 */
data class TTSResult(val audioFileList: List<Any?>, val costCharacters: Int)
