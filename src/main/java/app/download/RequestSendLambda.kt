package app.download

import app.model.VoiceRating
import audio.rating.AudioRepositoryImpl

//用账号邮箱、评分、url 和回调给出的三个字段构造 VoiceRating（ttsType 为 5）并提交，返回提交结果
class RequestSendLambda(
    private val viewModel: VoiceExportViewModel,
    private val email: String,
    private val ratingScore: Int,
    private val voiceUrl: String,
) : suspend (String?, String?, String?) -> Result<Any?> {

    /**
     * Argument order differs from the fields: the first fills voice, the second language, the
     * third format; ttsType is always 5.
     */
    override suspend fun invoke(value: String?, value2: String?, value3: String?): Result<Any?> {
        // Throws ClassCastException if the converter value is not an AudioRepositoryImpl.
        return (viewModel.getAudioConverter().value as AudioRepositoryImpl)
            .submitAudioRating(
                    VoiceRating(
                            email,
                            ratingScore,
                            voiceUrl,
                            language = value2,
                            voice = value,
                            format = value3,
                            ttsType = 5,
                            filename = viewModel.getDownloadFile().customName
                    )
            )
    }
}
