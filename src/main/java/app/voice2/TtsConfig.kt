package app.voice2

/** Row of table TTSConfig: the speech configuration the server sent, with its prices and flags. */
data class TtsConfig(
    @JvmField val id: Int,
    @JvmField val updateTime: String?,
    @JvmField val language: String?,
    @JvmField val languageId: String?,
    @JvmField val fakeYouIsLocal: Boolean,
    @JvmField val fakeYouName: String?,
    @JvmField val fakeYouPass: String?,
    @JvmField val coinPriceClone: Long,
    @JvmField val appHidePlans: String,
    @JvmField val supportLanguageList: String,
    @JvmField val translateListJson: String,
    @JvmField val isOpenVipVoice: Boolean,
    @JvmField val stability: Int?,
    @JvmField val similarity: Int?,
    @JvmField val exaggeration: Int?,
)
