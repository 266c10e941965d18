/*
 * Carries out one of four clone-screen actions chosen by kind, as set in the constructor. Kinds 0
 * and 1 take a CloneLogBean: kind 0 plays it and kind 1 deletes it. Kind 2 takes a
 * CloneFileViewHolder and shows a one-time hint popup. Any other kind starts cloning through a
 * language dialog. Most branches act through the activity's view model and launch their work with
 * CoroutineUtils.launch on the view model's scope. invoke always returns Unit.
 */
package app.ixnenex

import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchLambda
import app.util.CoroutineUtils
import app.tts.TtsAudioCache
import app.util.AppHelpers
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.android.ui.dialog.SelectCloneLanguageDialog
import com.melvaria.base.R
import com.melvaria.common.reposity.net.bean.CloneSlangBean

class CloneActionHandler(private val activity: FileCloneActivity, private val kind: Int) : (Any?) -> Any {

    override operator fun invoke(arg: Any?): Any {
        when (kind) {
            0, 1 -> {
                val item = arg as CloneLogBean
                when (kind) {
                    0 -> {
                        // playState 0 means idle, so this loads the audio into the player. Any
                        // other state only calls refresh().
                        if (item.playState == 0) {
                            com.google.android.play.core.appupdate.b_2.o("Cloning_Upload_Play_Audio")
                            // With noise removal on, the first noise-reduced file is played
                            // instead of the source. Both files are force-unwrapped, so the
                            // matching one must be present.
                            if (item.isRemoveNoise) {
                                val hostViewModel = activity.viewModel
                                val localFile = item.removeNoiseFile!!.first()
                                CoroutineUtils.launch(hostViewModel.viewModelScope, null, 0, FileUploadLambda(hostViewModel, localFile), 3)
                            } else {
                                val hostViewModel = activity.viewModel
                                val localFile = item.sourceFile!!
                                CoroutineUtils.launch(hostViewModel.viewModelScope, null, 0, FileUploadLambda(hostViewModel, localFile), 3)
                            }
                        } else {
                            activity.viewModel.refresh()
                        }
                    }

                    else -> {
                        com.google.android.play.core.appupdate.b_2.o("Cloning_Upload_Delete_Files")
                        activity.viewModel.refresh()
                        val hostViewModel = activity.viewModel
                        // The removal runs asynchronously. When it completes,
                        // UploadStateLambda(viewModel, 1) receives the completion cause, which is
                        // null on success.
                        CoroutineUtils.launch(hostViewModel.viewModelScope, null, 0, DeleteCloneTask(hostViewModel, item), 3)
                            .invokeOnCompletion { UploadStateLambda(hostViewModel, 1)(it) }
                        // Once no pending files are left, the popup is dismissed without its
                        // normal dismissal path.
                        val pendingFiles = activity.viewModel.pendingFiles
                        if (pendingFiles.size == 0) {
                            activity.dismissPopupSilently()
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val holder = arg as CloneFileViewHolder
                // exitedEarly acts as a shown-once flag. The hint appears only after the view
                // model is initialized and only the first time.
                if (activity.viewModel.initialized) {
                    if (!activity.exitedEarly) {
                        // Anchored below the noise-reduction switch, the popup is shifted left by
                        // half its measured width plus dp_4. For example, a width of 200 px and
                        // dp_4 of 8 px give an x offset of -108.
                        val width = activity.popupWindow.contentView.measuredWidth / 2
                        activity.popupWindow.showAsDropDown(
                            holder.switchNoiseReduction,
                            -(width + activity.resources.getDimensionPixelSize(R.dimen.dp_4)),
                            activity.resources.getDimensionPixelSize(R.dimen.dp_17)
                        )
                        activity.exitedEarly = true
                        // A delayed dismissal is started on the activity's lifecycle scope, so it
                        // ends with the activity.
                        CoroutineUtils.launch(CoroutineUtils.lifecycleScope(activity), null, 0, DismissDialogDelayed(activity), 3)
                    }
                }
                return Unit
            }
            else -> {
                com.google.android.play.core.appupdate.b_2.o("Cloning_upload_StartClone")
                activity.viewModel.refresh()
                val start = FileCloneInitLambda(activity, 0)
                // Reads the current value of the cached language StateFlow. The unchecked cast
                // assumes it holds a List<CloneSlangBean>.
                val langs = (TtsAudioCache.speechDirLazy.value as kotlinx.coroutines.flow.StateFlow<*>).value as List<CloneSlangBean>
                // An empty list means the languages have not arrived yet, so the user is told to
                // wait and retry instead of getting an empty dialog.
                if (langs.isEmpty()) {
                    AppHelpers.showTextDefault("语言列表加载中，请稍后再试", null, 14)
                } else {
                    val dialog = SelectCloneLanguageDialog(
                        activity,
                        langs,
                        { DispatchLambda(12, activity, start)(it) }
                    )
                    dialog.show()
                }
                return Unit
            }
        }
    }
}
