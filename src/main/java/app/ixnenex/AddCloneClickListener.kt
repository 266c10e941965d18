/*
 * Routes clicks on the clone-recording screen to one action, chosen by the action code fixed at
 * construction, and runs it against the given AddIxneNexActivity. Codes 0 to 7 go back, start or
 * stop recording, toggle denoise, listen, launch DenoiseFileCleanup, advance a page, finish
 * cloning and confirm a restart. Any other code opens the language menu. Recording and listening
 * act only when the activity's recordStatus has the matching type. Longer work is launched in the
 * view model's coroutine scope, while the permission request runs in the activity's lifecycle
 * scope.
 */
package app.ixnenex

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account2.Analytics
import android.Manifest
import androidx.core.content.ContextCompat
import app.tts.TtsAudioCache
import app.ui2.LanguagePopupMenu
import app.util.AppHelpers
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import com.melvaria.android.ui.dialog.CoinCostDialog
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import com.melvaria.common.ui.CommonDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import java.io.File

/**
 * Each listener instance performs one fixed action, since action is compared only with literal
 * codes. A new code needs its own branch before else, or it falls through to the language menu.
 */
class AddCloneClickListener(private val activity: AddIxneNexActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Running on the activity makes it the receiver, so bare names such as viewModel, vb,
        // recordStatus and finish resolve on it.
        activity.run {
            when (action) {
                0 -> {
                    onBackPressed()
                }

                1 -> {
                    // The smart cast binds status so its state can be read; any other status type
                    // makes this click a no-op.
                    when (val status = recordStatus) {
                        is RecordingStatus -> {
                            // State 0 starts a new recording; any other state stops the recorder.
                            if (status.state == 0) {
                                b_2.o("StartRecord")
                                // On API 23 and later the microphone permission is checked at run
                                // time against PERMISSION_GRANTED (0). If it is missing,
                                // RecordPermissionTask runs with an AddIxneNexLambda callback of
                                // code 7 instead of recording directly.
                                if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != 0) {
                                    val callback = AddIxneNexLambda(this, 7)
                                    lifecycleScope.launch { RecordPermissionTask(activity, callback).run() }
                                } else {
                                    // Recording starts at once when the device is older than API
                                    // 23 or the permission is already granted.
                                    viewModel.viewModelScope.launch { startRecording(viewModel) }
                                }
                            } else {
                                b_2.o("EndRecord")
                                viewModel.viewModelScope.launch { viewModel.recorder.stop() }
                            }
                        }
                        else -> {}
                    }
                }

                2 -> {
                    viewModel.refresh()
                    // An unchecked switch takes the turn-on path; a checked one launches
                    // StopNoiseLambda.
                    if (!vb.switchDnoise.isChecked) {
                        b_2.o("Cloning_record_DolbyNR")
                        val item = viewModel.clipStore.getItem(viewModel.getCurrentIndex())
                        // An enabled current clip that already has a denoised file on disk only
                        // sets autoplay to false, and no cost dialog is shown.
                        if (item != null && item.enabled && item.denoisedFile.isFile) {
                            viewModel.setAutoPlay(false)
                        } else {
                            // The Show_DNOISE_cost flag defaults to true when absent; when it is
                            // off, autoplay simply follows viewModel.initialized.
                            if (Analytics.getInstance().getBoolean("Show_DNOISE_cost", true)) {
                                // With the flag on and the view model not initialized, the cost
                                // dialog comes first. Its confirm action dismisses it and passes
                                // the remind checkbox state to an AddIxneNexLambda of code 0.
                                if (!viewModel.initialized) {
                                    val dialog = CoinCostDialog(this)
                                    dialog.showCost(1000) { dialog.dismiss(); AddIxneNexLambda(this, 0)(dialog.binding.cbRemind.isChecked) }
                                    dialog.show()
                                } else {
                                    viewModel.setAutoPlay(true)
                                }
                            } else {
                                viewModel.setAutoPlay(viewModel.initialized)
                            }
                        }
                    } else {
                        viewModel.viewModelScope.launch { StopNoiseLambda(viewModel).run() }
                    }
                }

                3 -> {
                    when (val status = recordStatus) {
                        is PlayingStatus -> {
                            // State 0 launches SuspendWaitCoroutine, state 1 calls refresh, and
                            // any other state is ignored.
                            when (status.state) {
                                0 -> {
                                    b_2.o("Cloning_record_Listen")
                                    viewModel.viewModelScope.launch { SuspendWaitCoroutine(viewModel).run() }
                                }

                                1 -> {
                                    viewModel.refresh()
                                }
                            }
                        }
                        else -> {}
                    }
                }

                4 -> {
                    hideBubbleTip()
                    viewModel.viewModelScope.launch { DenoiseFileCleanup(viewModel).run() }
                    b_2.o("Cloning_record_ReStart")
                }

                5 -> {
                    hideBubbleTip()
                    // Moves to the page after currentPage, for example from 2 to 3.
                    val pos = currentPage + 1
                    showPage(pos)
                }

                6 -> {
                    // In clone mode every recorded clip is handed to ExperienceCloneActivity;
                    // otherwise only DenoiseFileCleanup is launched.
                    if (cloneMode) {
                        viewModel.updateSelection(viewModel.getCurrentIndex())
                        val value: CloneSlangBean? = viewModel.languageFlow.value
                        // With no language chosen yet, the locale falls back to en-us and the
                        // display name to English(US).
                        val locale = value?.locale ?: "en-us"
                        val name = value?.name ?: "English(US)"
                        val files = ArrayList<File>()
                        // A null clip list leaves files empty, and clips whose resultFile is null
                        // are skipped. The count sent on can therefore be smaller than the number
                        // of clips.
                        viewModel.clipStore.clips?.forEach { clip ->
                            clip.resultFile()?.let { files.add(it) }
                        }
                        val paths = files.map { it.path }
                        b_2.p("Cloning_record_File_Numbers", "FileNumbers" to paths.size)
                        b_2.o("Cloning_record_StartClone")
                        // putStringArrayListExtra needs an ArrayList, so the mapped List is copied
                        // into one.
                        val filePathList = ArrayList(paths)
                        val intent = Intent(this, ExperienceCloneActivity::class.java)
                        intent.putExtra("EXTRA_FROM", 1)
                        intent.putExtra("EXTRA_LOCALE", locale)
                        intent.putExtra("EXTRA_LOCALE_NAME", name)
                        intent.putStringArrayListExtra("EXTRA_FILE_PATHS", filePathList)
                        startActivity(intent)
                        // The recorder is released and the activity finished right after the
                        // launch, so this screen does not stay on the back stack.
                        viewModel.recorder.release()
                        finish()
                    } else {
                        viewModel.viewModelScope.launch { DenoiseFileCleanup(viewModel).run() }
                    }
                }

                7 -> {
                    viewModel.refresh()
                    // The negative listener is built on the outer activity through
                    // this@AddCloneClickListener. Inside apply, a bare this would be the dialog.
                    CommonDialog(this).apply {
                        titleText = getString(
                            R.string.content_all_over_again_dialog
                        )
                        positiveText = getString(R.string.confirm)
                        onNegativeListener = AddIxneNexLambda(this@AddCloneClickListener.activity, 2)
                    }.show()
                }

                else -> {
                    // The cached speech directory value is cast unchecked to a StateFlow of
                    // language entries, and its current list is read without suspending.
                    @Suppress("UNCHECKED_CAST")
                    val speeches0 = (TtsAudioCache.speechDirLazy.value as StateFlow<List<CloneSlangBean>>).value
                    // An empty list shows a text message and returns without opening the menu.
                    if (speeches0.isEmpty()) {
                        AppHelpers.showTextDefault("语言列表加载中，请稍后再试")
                        return
                    }
                    val speeches = speeches0
                    val listener = AddIxneNexLambda(this, 6)
                    LanguagePopupMenu(this, speeches, listener, null).apply {
                        val anchor = vb.languageSelectContainer.languageSelectRow
                        // An anchor that has not been laid out reports width 0. In that case it is
                        // measured with unspecified specs before its width is copied to the menu.
                        if (anchor.width == 0) anchor.measure(0, 0)
                        width = anchor.width
                        // The menu drops below the anchor with a vertical offset of 6 and no
                        // horizontal offset.
                        showAsDropDown(anchor, 0, 6)
                    }
                }
            }
        }
    }
}
