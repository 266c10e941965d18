package app.voice2

/** The one row (id 1) of table AppConfig: the app settings the server sent. */
data class AppConfig(
    @JvmField val id: Int = 1,
    @JvmField val updateTime: String,
    @JvmField val questionnaireUrl: String,
    @JvmField val cloneCoinsNumber: Long,
    @JvmField val recommendSpeakers: List<String>,
    @JvmField val firstFilterList: List<String>,
    @JvmField val secondFilterList: List<String>,
    @JvmField val thirdFilterList: List<String>,
    @JvmField val visibleVoiceTypeList: List<String>,
    @JvmField val disablePopularDialog: Boolean,
    @JvmField val enableYoutubeLinkExtraction: Boolean,
    @JvmField val activityConfig: String?,
    @JvmField val recommendSpeakerListJson: String?,
    @JvmField val cloneExampleInformation: String,
)
