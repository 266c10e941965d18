/*
 * Loads an audio file named by the "file_path" and "uri" intent extras, plays it, and shares it or
 * lets the user pick a replacement. initView loads the audio through the view model and wires the
 * buttons. It then collects four view-model flows that drive the play icon, the progress bar, the
 * loading overlay and the upload-result messages. Picking a new file clears cloneInfo, reloads,
 * and shares in one coroutine. The loading and apply calls are forwarded to a LocaleHelper.
 */
package com.melvaria.android.ui.ixnenex

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityUploadIxneNexBinding
import config.AppConfig
import app.voice2.CommonUtils
import dc.InsetsHost
import dc.LocaleHelper
import util.Analytics
import app.util.AppHelpers as ToastHelper
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import base.BaseBindingActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.UploadCloneViewModel

class UploadIxneNexActivity : BaseBindingActivity<ActivityUploadIxneNexBinding>(), InsetsHost {
    /**
     * The !! on "file_path" holds because the re-upload button is wired only after initView has
     * returned early when that extra is missing.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // The picked file replaces the loaded one (an unreadable pick leaves nothing to share).
        uri?.let { lifecycleScope.launch { viewModel.cloneInfo = null; viewModel.loadAudio(it.toString(), intent.getStringExtra("file_path")!!); shareFile() } }
    }
    private val uploadHelper = LocaleHelper()
    lateinit var viewModel: UploadCloneViewModel

    /**
     * with(uploadHelper) makes the helper the innermost receiver, so the extension call is looked
     * up on the helper first.
     */
    override fun Context.apply() {
        with(uploadHelper) { this@apply.apply() }
    }

    override fun Context.showLoading() {
        with(uploadHelper) { this@showLoading.showLoading() }
    }

    companion object {
        const val defaultFlag = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(UploadCloneViewModel::class.java)
        val filePath = intent.getStringExtra("file_path")
        val fileUri = intent.getStringExtra("uri")

        // Without a path nothing can be loaded, so the screen closes before any listener or
        // collector is set up.
        if (filePath == null) {
            finish(); return
        }

        // fileUri may be null here; loadAudio receives it unchecked.
        viewModel.viewModelScope.launch {
            viewModel.loadAudio(fileUri, filePath)
        }

        vb.ivBack.setOnClickListener { finish() }
        vb.ivPlay.setOnClickListener { viewModel.onPlayClicked(this@UploadIxneNexActivity) }
        vb.ivReset.setOnClickListener { viewModel.onResetClicked() }
        vb.btnStartClone.setOnClickListener { shareFile() }
        vb.btnReupload.setOnClickListener { filePickerLauncher.launch("audio/*") }

        lifecycleScope.launch {
            launch {
                viewModel.uiState().state.collectLatest { state ->
                    when (state) {
                        // Only state 2 shows the pause icon; every other value, such as 0 or 1,
                        // shows play.
                        2 -> vb.ivPlay.setImageResource(R.drawable.ic_pause)
                        else -> vb.ivPlay.setImageResource(R.drawable.ic_play)
                    }
                }
            }

            launch {
                viewModel.uiState().progress.collectLatest { progress ->
                    vb.progressBar.progress = progress
                }
            }

            launch {
                // A true value shows the loading view through the helper; false calls the helper's
                // apply.
                viewModel.cloneStatus.flow.collectLatest { isLoading ->
                    if (isLoading) {
                        this@UploadIxneNexActivity.showLoading()
                    } else {
                        this@UploadIxneNexActivity.apply()
                    }
                }
            }

            launch {
                viewModel.uploadResult.collectLatest { result ->
                    when (result) {
                        // Result 0 shows the success message and opens the main screen with
                        // argument 2.
                        0 -> {
                            ToastHelper.showMessage(getString(R.string.hint_upload_success))
                            (CommonUtils.route as AppConfig).startMain(this@UploadIxneNexActivity, 2)
                        }
                        1 -> ToastHelper.showToast(2131951957)
                        2 -> ToastHelper.showMessage(getString(R.string.tip_clone_file_invalid))
                    }
                    // Any result other than 0 is tracked as a failure, so a value like 3 logs
                    // fail_file but shows no message.
                    Analytics.track(if (result == 0) "success_file" else "fail_file")
                }
            }
        }
    }

    fun shareFile() {
        // While cloneInfo is null, the Start button does nothing; otherwise the pair's second
        // value is the file path.
        viewModel.cloneInfo?.let { audioPair ->
            val file = File(audioPair.second)
            viewModel.shareUtils.share(this, 1, listOf(file), audioPair.first)
        }
    }

    override fun applyInsets(insets: Rect) {
        // The top inset becomes the back button's top margin, and reassigning layoutParams makes
        // the view apply the change.
        super.applyInsets(insets)
        (vb.ivBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = insets.top
        }.also { vb.ivBack.layoutParams = it }
    }
}
