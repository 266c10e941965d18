package app.download

import android.app.Application
import android.net.Uri
import app.util.showToast
import app.state.ActionInfo
import app.voice2.CommonUtils

class SelectionObserver(private val viewModel: DownloadViewModel) {

    /** A file Uri plays through the view model's player; an ActionInfo is a failure message. */
    fun run(checkableAction: Any?) {
        if (checkableAction is Uri) viewModel.audioPlayer.setSourceAndPrepare(CommonUtils.appContext as Application, checkableAction)
        else if (checkableAction is ActionInfo<*>) checkableAction.message?.let { showToast(it) }
    }
}
