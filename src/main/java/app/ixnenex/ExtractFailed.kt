/*
 * Download state for a failed extraction, carrying the reason text.
 */
package app.ixnenex

data class ExtractFailed(val reason: String) : DownloadState()
