package app.download

import app.model.VoiceRating
import audio.rating.AudioRepositoryImpl

//用账号邮箱、评分、url 和回调给出的三个字段构造 VoiceRating（ttsType 为 5）并提交，返回提交结果
class RequestSendLambda(
    private val viewModel: VoiceExportViewModel,
    private val email: String,
    private val ratingScore: Int,
    private val voiceUrl: String,
) : suspend (String?, String?, String?) -> Result<Boolean> {

    /**
     * Argument order differs from the fields: the first fills content, the second languageName, the
     * third voiceName; contentType is always 5.
     */
    override suspend fun invoke(value: String?, value2: String?, value3: String?): Result<Boolean> {
        // Throws ClassCastException if the converter value is not an AudioRepositoryImpl.
        return (viewModel.audioConverter.value as AudioRepositoryImpl)
            .submitAudioRating(
                    VoiceRating(
                            email,
                            ratingScore,
                            voiceUrl,
                            languageName = value2.orEmpty(),
                            content = value.orEmpty(),
                            voiceName = value3.orEmpty(),
                            contentType = 5,
                            name = viewModel.downloadFile.customName
                    )
            )
    }
}
