/*
 * Stores the settings behind an audio clip and checks whether a user's current parameters or a
 * history entry match them. Both checks compare every field by equality, including the three
 * optional voice-setting numbers.
 */
package com.melvaria.common.reposity.db

import androidx.annotation.Keep
import app.voice2.HistoryAudioConfig
import app.voice2.UserParameter

@Keep
data class RemoteAudioConfig(
    val speaker: String,
    val plan: Int,
    val languageName: String,
    val modelToken: String?,
    val emotion: String?,
    val content: String,
    val stability: Int?,
    val similarity: Int?,
    val exaggeration: Int?,
) {
    /**
     * A non-null newContent replaces parameter.content in the comparison, so "hi" matches
     * newContent "hi" even when parameter.content is "hello".
     */
    fun equal(parameter: UserParameter, newContent: String? = null): Boolean {
        // If eleLabVoiceSetting is null, the last three checks pass only when those fields here
        // are also null.
        if (this.speaker == parameter.speaker
            && this.plan == parameter.plan
            && this.languageName == parameter.languageName
            && this.modelToken == parameter.modelToken
            && this.emotion == parameter.emotion
            && this.content == (newContent ?: parameter.content)
            && this.stability == parameter.eleLabVoiceSetting?.stability
            && this.similarity == parameter.eleLabVoiceSetting?.similarity
            && this.exaggeration == parameter?.eleLabVoiceSetting?.exaggeration
        ) {
            return true
        }
        return false
    }

    /**
     * Same field-by-field match, but the history entry's own content is always used.
     */
    fun equal(config: HistoryAudioConfig): Boolean {
        if (this.speaker == config.speaker
            && this.plan == config.plan
            && this.languageName == config.languageName
            && this.modelToken == config.modelToken
            && this.emotion == config.emotion
            && this.content == config.content
            && this.stability == config.eleLabVoiceSetting?.stability
            && this.similarity == config.eleLabVoiceSetting?.similarity
            && this.exaggeration == config.eleLabVoiceSetting?.exaggeration
        ) {
            return true
        }
        return false
    }
}
