/*
 * Holds one user's voice, language and plan settings, as returned by AccountDao's UserParameter
 * queries, which match rows by userEmail. The secondary constructor serves callers that lack the
 * optional fields: it sets emotion and eleLabVoiceSetting to null and favoriteSpeakerIds to an
 * empty list.
 */
package app.voice2

/**
 * Only primary-constructor properties take part in equals, hashCode, toString and copy. The body
 * property isVipPlan is left out of those, and a copy with a different plan recomputes it.
 */
data class UserParameter constructor(
    @JvmField val userEmail: String,
    @JvmField val speaker: String,
    @JvmField val plan: Int,
    @JvmField val languageName: String,
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val modelToken: String?,
    @JvmField val content: String,
    @JvmField val emotion: String?,
    @JvmField val favoriteSpeakerIds:List<String>,
    @JvmField val voiceVipState: Int,
    @JvmField val voiceJson: String?,
    @JvmField val localVoiceSetting: LocalVoiceSetting?,
    @JvmField val eleLabVoiceSetting: VoiceSetting?
) {

    /** 不含情绪、收藏音色和eleLab设置的参数 */
    constructor(
        userEmail: String,
        speaker: String,
        plan: Int,
        languageName: String,
        name: String,
        type: String,
        modelToken: String?,
        content: String,
        voiceVipState: Int,
        voiceJson: String?,
        localVoiceSetting: LocalVoiceSetting?
    ) : this(
        userEmail,
        speaker,
        plan,
        languageName,
        name,
        type,
        modelToken,
        content,
        emotion = null,
        favoriteSpeakerIds = listOf(),
        voiceVipState,
        voiceJson,
        localVoiceSetting,
        eleLabVoiceSetting = null
    )

    /** 是否会员套餐（plan 为 3、7 或 9） */
    @JvmField val isVipPlan: Boolean = plan == 3 || plan == 7 || plan == 9

}
