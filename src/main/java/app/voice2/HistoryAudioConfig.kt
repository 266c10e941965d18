/*
 * Holds one stored audio record's ids, speaker, plan, language, text, optional emotion and model
 * token, and two voice-setting objects, with equality and hashing written by hand so both use the
 * same fields.
 */
package app.voice2

data class HistoryAudioConfig(
    @JvmField val id: Long,
    @JvmField val fileId: Long,
    @JvmField val speaker: String,
    @JvmField val plan: Int,
    @JvmField val languageName: String,
    @JvmField val emotion: String? = null,
    @JvmField val content: String,
    @JvmField val modelToken:String? = null,
    @JvmField val localVoiceSetting: LocalVoiceSetting?,
    @JvmField val eleLabVoiceSetting: VoiceSetting?,
) {
    // eleLabVoiceSetting takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        // A reference match returns at once; null or any other type fails the check below and
        // gives false.
        if (this === other) return true
        if (other !is HistoryAudioConfig) return false
        // Kotlin == on the nullable fields treats two nulls as equal, and localVoiceSetting
        // compares through its data-class equals.
        return id == other.id &&
            fileId == other.fileId &&
            speaker == other.speaker &&
            plan == other.plan &&
            languageName == other.languageName &&
            emotion == other.emotion &&
            content == other.content &&
            modelToken == other.modelToken &&
            localVoiceSetting == other.localVoiceSetting
    }

    /**
     * Uses exactly the fields equals compares, so equal instances hash alike; each null optional
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fileId.hashCode()
        result = 31 * result + speaker.hashCode()
        // plan is already an Int, so it is mixed in as is instead of through hashCode.
        result = 31 * result + plan
        result = 31 * result + languageName.hashCode()
        result = 31 * result + (emotion?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (modelToken?.hashCode() ?: 0)
        result = 31 * result + (localVoiceSetting?.hashCode() ?: 0)
        return result
    }
}
