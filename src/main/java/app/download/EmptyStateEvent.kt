package app.download

/** Whether the shown history page has files: enables the screen's select button. */
data class EmptyStateEvent(val enabled: Boolean) : DownloadEvent()
