package app.download

/** The history page entered (true) or left (false) selection mode. */
data class SelectionChangedEvent(val enabled: Boolean) : DownloadEvent()
