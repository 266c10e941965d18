/*
 * Pairs a history record id and a file id with an optional extra string.
 */
package app.voice2

data class MultiTTSHistoryBean(
    @JvmField val id: Long,
    @JvmField val fileId: Long,
    @JvmField val extra: String?
)
