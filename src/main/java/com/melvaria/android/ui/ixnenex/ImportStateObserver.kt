/*
 * Suspends while it passes each DownloadState from the view model's eventFlow to
 * importStateCollector. Collection pauses when the dialog drops below STARTED and resumes when it
 * returns.
 */
package com.melvaria.android.ui.ixnenex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ixnenex.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun importStateObserver(activity: FileCloneActivity.ExtractAudioDialog) {
    val flow: Flow<DownloadState> = activity.lazyHandlers.value.eventFlow
    flow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED).collectLatest {
        importStateCollector(activity, it)
    }
}
