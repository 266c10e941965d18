/*
 * Turns user text into SSML according to the user's plan, pairs audio names with download URLs,
 * and looks up a cached audio URI. The three methods do not call each other.
 */
package app.tts

import android.net.Uri
import api.TtsAudioRepository
import app.xml.SpeakElements as CommonUtils
import app.voice2.UserParameter
import app.xml.XmlElement
import app.xml.XmlNode
import app.xml.XmlTextNode

object TtsHelper {
    fun toSsml(userParameter: UserParameter, newContent: String): String {
        // Collapses each run of angle brackets and whitespace into one space, so the text cannot
        // inject markup. For example, "a <b>\n c" becomes "a b c".
        val newContent0 = Regex("[<>\\s]+").replace(newContent, " ")
        // Only voice channels (plans) 3 and 4 produce SSML; any other plan returns the cleaned plain text.
        val ssml = when (userParameter.plan) {
            3 -> {
                var paramText: XmlNode = XmlTextNode(newContent0)
                // With an emotion set, the text is wrapped in an emphasis element whose level is
                // the lowercased emotion. Without one, the bare text node is used.
                userParameter.emotion?.let { emotion ->
                    val emphasis = XmlElement("emphasis")
                    emphasis.putAttributes(mapOf("level" to emotion.lowercase()))
                    emphasis.children.add(paramText)
                    paramText = emphasis
                }
                CommonUtils.createSpeakElement(arrayOf(paramText), null)
            }
            4 -> {
                val voice = XmlElement("voice")
                voice.putAttributes(emptyMap())
                voice.children.add(XmlTextNode(newContent0))
                CommonUtils.createSpeakElement(arrayOf<XmlNode?>(null, voice), emptyMap())
            }

            else -> {
                null
            }
        }
        // Plans other than 3 and 4 give null, so the cleaned plain text is returned.
        return ssml?.serialize() ?: newContent0
    }

    fun buildUrlPairs(result: ArrayList<String>): ArrayList<Pair<String, String>> {
        return result.mapTo(ArrayList(result.size)) { element ->
            if (element.startsWith("http://") || element.startsWith("https://")) {
                val split = element.split("/")

                Pair<String, String>(element, split.last())
            } else {

                Pair<String, String>(
                    "https://apis.voice.example/tts/audios/" + element,
                    element
                )
            }
        }
    }

    suspend fun findAudioUri(type: String, word: String): Uri? {
        var fromUri: Uri? = null

        // Tries the lookup at most twice and stops at the first non-null URI. It returns null if
        // both attempts fail.
        for (index in 0..1) {
            fromUri = TtsAudioRepository.getAudioUri(type, word, "tts_mid", null)
            if (null != fromUri) {
                break
            }
        }

       return fromUri
    }
}
