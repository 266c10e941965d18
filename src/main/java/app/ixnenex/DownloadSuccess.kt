/*
 * Download state carrying the file that a finished download produced.
 */
package app.ixnenex

import java.io.File

data class DownloadSuccess(val file: File) : DownloadState()
