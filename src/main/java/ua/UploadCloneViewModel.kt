package ua

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.EventTracker
import app.media2.ShareFileHelper
import app.player2.AudioPlayer
import app.voice2.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * UploadIxneNexActivity's model: the one audio file chosen for a clone, its playback, and handing it on.
 * uploadResult: 0 the file went out, 1 it could not be sent, 2 the chosen file is unusable.
 */
class UploadCloneViewModel : ViewModel() {
    val player = AudioPlayer(this, false)
    val cloneStatus = EventTracker(null)
    val uploadResult = MutableSharedFlow<Int>()
    /** The file's name and path, once loaded. */
    var cloneInfo: Pair<String, String>? = null
    val shareUtils = ShareUtils()

    /** The player for the screen: state 2 while playing (else 1), progress in percent. */
    class UiState(val state: Flow<Int>, val progress: Flow<Int>)

    fun uiState() = UiState(player.playingUpdates.map { if (it) 2 else 1 },
        player._position.map { if (it == null || it.second <= 0) 0 else it.first * 100 / it.second })

    /** Copies the chosen Uri (when given) into the file at path, then readies it for playing. */
    suspend fun loadAudio(uri: String?, path: String) {
        val file = File(path)
        cloneStatus.show(null)
        val copied = withContext(Dispatchers.IO) {
            runCatching { uri?.let { CommonUtils.appContext.contentResolver.openInputStream(Uri.parse(it))!!.use { input -> file.outputStream().use { input.copyTo(it) } } } }.isSuccess
        }
        cloneStatus.hide()
        if (!copied || file.length() == 0L) return uploadResult.emit(2)
        cloneInfo = file.nameWithoutExtension to path
        if (player.setSource(CommonUtils.appContext, path)) player.mediaPlayer.prepareAsync()
    }

    fun onPlayClicked(context: Context) {
        if (player.stateView.value == 6) player.pause() else viewModelScope.launch { player.play() }
    }

    fun onResetClicked() = player.stop()

    /** Hands the files on through the system's share sheet (the first one; the title names it). */
    inner class ShareUtils {
        fun share(context: Context, kind: Int, files: List<File>, title: String?) = viewModelScope.launch {
            val sent = ShareFileHelper.defaultInstance.shareFile(context, files.first(), "com.melvaria.android.fileprovider", title)
            uploadResult.emit(if (sent) 0 else 1)
        }
    }
}
