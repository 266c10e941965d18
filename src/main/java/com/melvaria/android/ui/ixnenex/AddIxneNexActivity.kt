package com.melvaria.android.ui.ixnenex

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannedString
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ixnenex.AddCloneClickListener
import app.ixnenex.AddCloneCollectLambda
import app.ixnenex.AddCloneLanguageLoader
import app.ixnenex.AddIxneNexCollector
import app.ixnenex.AddIxneNexLambda
import app.ixnenex.CloneDialogLambda
import app.ixnenex.CloneLabelSupplier
import app.ixnenex.IxneNexCollector
import app.ixnenex.ObserveConvertLambda
import app.ixnenex.ObserveStateLambda
import app.ixnenex.RecordStatus
import app.ixnenex.ViewModelTaskLambda
import app.ixnenex.VoiceCloneViewModel
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityAddIxneNexBinding
import com.melvaria.base.android.BaseActivity
import com.melvaria.common.ui.CommonDialog2
import app.contract.ResultContract
import app.voice2.CommonUtils
import app.voice2.ViewModelProviderHelper
import app.banner.LoadingDialogController
import app.banner.LottieDialogController
import app.banner.LottieDialogHost
import kotlinx.coroutines.launch
import app.base.ActivityResultRequester
import app.tts.TtsAudioCache

/** Guided recording flow for collecting voice samples for cloning. */
class AddIxneNexActivity : BaseActivity<ActivityAddIxneNexBinding>(), LottieDialogHost {

    internal val contextHelper = LoadingDialogController(1)
    internal val audioHelper = LottieDialogController()

    fun Context.attachContext() {
        contextHelper.dismiss(this)
    }

    override fun Context.showLottieDialog(
        assetsName: String,
        isFemale: Boolean,
        isSample: Boolean,
        translation: Float,
        filter: Boolean,
        content: CharSequence?
    ) {
        with(audioHelper) {
            this@showLottieDialog.showLottieDialog(assetsName, isFemale, isSample, translation, filter, content)
        }
    }

    internal lateinit var viewModel: VoiceCloneViewModel

    // Whether the clone button shows its alternate label.
    internal var cloneMode = false
        private set

    // Prompts for the three recording pages.
    internal var speechTexts: List<String> = listOf(
        CommonUtils.appContext.getString(R.string.content_clone_record_voice_1),
        CommonUtils.appContext.getString(R.string.content_clone_record_voice_2),
        CommonUtils.appContext.getString(R.string.content_clone_record_voice_3)
    )

    // Whether the record timer is shown in the recording color.
    private var recording = false

    internal var recordStatus: RecordStatus? = null
    // The two labels of the clone button.
    private val cloneButtonTextOff: SpannedString by lazy(CloneLabelSupplier(this, 1))
    private val cloneButtonTextOn: SpannedString by lazy(CloneLabelSupplier(this, 0))

    // 0-based index of the current recording page.
    internal var currentPage = 0

    internal val permissionLauncher = ActivityResultRequester(this, ResultContract(1))

    /** Display the prompt block for the given recording page. */
    internal fun showPage(page: Int) {
        // Out-of-range pages are ignored and currentPage stays unchanged.
        if (page < 0 || page >= speechTexts.size) return
        currentPage = page
        binding.tvSpeechText.text = speechTexts[page]

        // Sync the clone button entry mode with the current recording page.
        if (page > 0) {
            setCloneMode(true)
        }
        // Let the view model know the page changed.
        viewModel.viewModelScope.launch(block = ViewModelTaskLambda(viewModel, page))

        // Page-specific analytics event.
        val analyticsEvent = when (page) {
            0 -> "viewRecordFirstPage"
            1 -> "viewRecordSecondPage"
            else -> "viewRecordThirdPage"
        }
        b_2.o(analyticsEvent)
    }

    internal fun hideBubbleTip() {
        // Only a VISIBLE tip is changed; an INVISIBLE one stays as it is.
        if (binding.bubbleTip.visibility == View.VISIBLE) {
            binding.bubbleTip.visibility = View.GONE
        }
    }

    internal fun setRecording(r: Boolean) {
        // Skips repeated calls with the same state, so the color is set only on a change.
        if (recording == r) return
        recording = r

        // These ARGB literals exceed Int range and are Longs in Kotlin. toInt() keeps the same 32
        // bits as an opaque color.
        val textColor = if (r) 0xFFF44548.toInt() else 0xFF1E173D.toInt()
        binding.tvRecordTime.setTextColor(textColor)

    }

    /** Switch the clone button between its two labels. */
    internal fun setCloneMode(mode: Boolean) {
        cloneMode = mode
        // The flag and the label are always updated together.
        binding.btnClone.text = if (mode) cloneButtonTextOn else cloneButtonTextOff
    }


    /**
     * Refreshes before reading the clips. With no clip list, or no available clip, the activity
     * closes without the dialog.
     */
    override fun onBackPressed() {
        // Check current state to decide whether immediate exit is acceptable.
        viewModel.refresh()
        val it = viewModel.clipStore.clips
        if (null == it || !it.any { it.isRecorded() }) {
            super.onBackPressed()
            return
        }
        b_2.o("Cloning_record_return_popup")
        val builder = CommonDialog2(this)
        // An outside tap does not dismiss the dialog, so the user has to pick one of the three
        // options.
        builder.setCanceledOnTouchOutside(false)
        val title = builder.getString(R.string.content_clone_record_retention_dialog)
        builder.titleText = title
        builder.binding.tvTitle.text = title
        // Offer to keep recording, save and leave, or leave without saving.
        builder.positiveText = builder.getString(R.string.continue_recording)
        builder.onPositiveListener = { CloneDialogLambda.DISMISS_ACTION(it) }
        builder.negativeText = builder.getString(R.string.save_and_leave)
        builder.onNegativeListener = AddIxneNexLambda(this, 3)
        builder.subNegativeText = builder.getString(com.melvaria.common.R.string.leave_without_saving)
        builder.onSubNegativeListener = AddIxneNexLambda(this, 4)
        builder.show()
    }

    /** Leaves the page past the keep-or-discard dialog. */
    internal fun callSuperBackPress() = super.onBackPressed()

    override fun dispatchInsets(insets: Rect) {
        super.dispatchInsets(insets)
        // Adjust the top margin of the title row for system insets (status bar / cutout); set only on a change (this runs after every layout).
        if ((binding.flTop.layoutParams as ViewGroup.MarginLayoutParams).topMargin != insets.top) binding.flTop.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = insets.top
        }
        binding.root.updatePadding(bottom = insets.bottom)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Must be assigned first: the collectors, click handlers and showPage(0) below all read
        // this lateinit field.
        viewModel = ViewModelProviderHelper(this).get(VoiceCloneViewModel::class.java)

        binding.ivBack.setOnClickListener(AddCloneClickListener(this, 0))
        lifecycleScope.run {

            launch { ObserveStateLambda(this@AddIxneNexActivity).invoke(this) }
            launch(block = IxneNexCollector(this@AddIxneNexActivity))

            launch(block = ObserveConvertLambda(this@AddIxneNexActivity))
            launch(block = AddCloneCollectLambda(this@AddIxneNexActivity))
            launch(block = AddCloneLanguageLoader(this@AddIxneNexActivity))
            launch(block = AddIxneNexCollector(this@AddIxneNexActivity))
        }

        binding.btnRecordAudio.setOnClickListener(AddCloneClickListener(this, 1))

        // Denoise toggle switch.
        binding.coverSwitchDnoise.setOnClickListener(AddCloneClickListener(this, 2))
        binding.btnPlay.setOnClickListener(AddCloneClickListener(this, 3))
        binding.btnRerecord.setOnClickListener(AddCloneClickListener(this, 4))
        viewModel.selection.observe(this, AddIxneNexLambda(this, 1)::invoke)


        binding.btnNext.setOnClickListener(AddCloneClickListener(this, 5))
        binding.btnClone.setOnClickListener(AddCloneClickListener(this, 6))
        binding.tvAllOverAgain.setOnClickListener(AddCloneClickListener(this, 7))
        // Show the speech text in bold italic.
        binding.tvSpeechText.setTypeface(null, Typeface.BOLD_ITALIC)
        // Wire up scrolling for the long prompt text.
        binding.tvSpeechText.movementMethod = ScrollingMovementMethod.getInstance()
        // Language selection row.
        binding.languageSelectContainer.languageSelectRow
            .setOnClickListener(AddCloneClickListener(this, 8))

        // Start on the first prompt page before the user begins recording.
        showPage(0)

        TtsAudioCache.launchLoadIfNeeded()

    }

}
