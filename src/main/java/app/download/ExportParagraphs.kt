/*
 * Turns the stored text of a download into a numbered subtitle file at fileName: the text is cut
 * into chunks of about 30 characters or fewer, and each chunk gets a time span proportional to its
 * length within the audio's duration. The result is true once writing finishes and false if any
 * step throws, including a missing text record or a duration that does not parse as a number.
 */
package app.download

import com.melvaria.common.reposity.db.MelvaRiaDB
import app.voice2.DownloadFile
import app.media.MediaProbe
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.LinkedList

class ExportParagraphs(
    private val downloadFile: DownloadFile,
    private val filePath: String,
    private val fileName: String,
    private val repo: VoiceExportViewModel
) {

    suspend fun run(): Boolean {
        val savePath = fileName

        try {
            val result = MelvaRiaDB.downloadDao().queryAudioConfigContent(downloadFile.id)
            val content = result ?: throw RuntimeException()
            // The duration is parsed as a decimal number and scaled by 1000, so "12.5" becomes
            // 12500.
            val duration = MediaProbe.getDuration(filePath).toDoubleOrNull()?.let { (it * 1000).toLong() } ?: throw RuntimeException()
            // Each run of punctuation becomes one space before the text is split on spaces.
            val contentChars = content.replace(Regex("\\p{P}+"), " ")
            val words = ArrayList(contentChars.split(" "))
            val paragraphs = LinkedList<String>()
            var wordEndIndex = 0
            var wordStartIndex = 0

            val size = words.size
            var index = 0
            while (index < size) {
                val word = words[index]
                val wordLength = word.length
                val currentWord = words[index]

                if (currentWord.isBlank()) {
                    index++
                    continue // 如果当前 word 为空，直接跳过，不执行下面的逻辑
                }

                // The first 30 characters become a chunk and the remainder stays at this index;
                // with no index++ the loop cuts it again until 30 or fewer characters remain.
                if (wordLength > 30) {
                    val substringWords = currentWord.substring(0, 30)
                    val remainder = currentWord.substring(30)
                    words[index] = remainder

                    paragraphs.add(substringWords)

                    wordEndIndex += substringWords.length
                    continue // 剩余部分留在原位置，下一轮继续切分
                }

                if (index < size - 1) {
                    val nextWord = words[index + 1]
                    val addLength = nextWord.length

                    // Moving the current word into the blank slot lets it still merge with, or be
                    // emitted before, the next real word.
                    if (nextWord.isBlank()) {
                        // 下一个 word 为空时，把当前 word 移到下一个位置
                        words[index + 1] = currentWord

                        wordEndIndex += addLength
                        wordStartIndex = wordEndIndex
                    } else if (wordLength + addLength < 29) {
                        // Merging copies the original span of content from wordEndIndex through
                        // the next word, punctuation included; for content "ab cd", indexOf("cd",
                        // 0) + 2 = 3 + 2 = 5, so the next slot becomes "ab cd".
                        val mergedEndIndex = content.indexOf(nextWord, wordStartIndex) + addLength
                        words[index + 1] = content.substring(wordEndIndex, mergedEndIndex)

                        wordStartIndex = mergedEndIndex
                    } else {
                        paragraphs.add(currentWord)

                        wordEndIndex += wordLength + 1
                        wordStartIndex = wordEndIndex
                    }
                } else {
                    paragraphs.add(currentWord)

                    wordEndIndex += wordLength + 1
                }
                index++
            }

            val file = File(savePath)
            if (!(file.exists())) {
                file.createNewFile()
            }

            // This is whole milliseconds per character of the cleaned text: 10000 ms over 100
            // characters gives 100, so a 20-character chunk spans 2000 ms. Empty text divides by
            // zero, which ends in false.
            val continuousFactor = duration / contentChars.length

            var startTimestamp = 0L
            var endTimestamp: Long

            BufferedWriter(FileWriter(savePath)).use { writer ->
                val paragraphCount = paragraphs.size
                repeat(paragraphCount) {

                    val paragraph = paragraphs[it]

                    endTimestamp = startTimestamp + paragraph.length * continuousFactor

                    if (it != 0) {
                        writer.newLine() // 字幕块之间用空行分隔
                    }

                    writer.write((it + 1).toString())
                    writer.newLine()

                    // Each block starts where the previous one ended, and both times are formatted
                    // by repo.formatDuration.
                    writer.write((repo.formatDuration(startTimestamp) + " --> " + repo.formatDuration(endTimestamp)))
                    writer.newLine()

                    writer.write((paragraph))
                    writer.newLine()

                    startTimestamp = endTimestamp
                }
                writer.flush()
            }

            return true
        } catch (e: Exception) {
            return false
        }
    }
}
