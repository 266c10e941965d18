package app.voice2

data class MultiTTSHistoryBean(
    val id: Long,
    val fileId: Long,
    val extra: String?
)
