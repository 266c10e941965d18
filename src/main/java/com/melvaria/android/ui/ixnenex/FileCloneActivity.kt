/*
 * Import screen for voice cloning. The user adds audio from local files, a URL dialog or files
 * shared by other apps, and the picks go to the view model and show in a list adapter.
 * setupContent wires the clicks, attaches the adapter, starts six collectors in the lifecycle
 * scope and passes the launch intent to handleIntent, which onNewIntent repeats. On finish, unless
 * needExit is set, the main screen is started when it is not among the created activities. Two
 * nested dialogs handle URL entry and the choice of import source.
 */
package com.melvaria.android.ui.ixnenex

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.banner.LottieDialogController
import app.banner.LottieDialogHost
import app.base.ActivityResultRequester
import app.base.ActivityTracker
import app.base.BaseDialogFragment
import app.base.BaseSheetFragment
import app.ixnenex.CloneActionHandler
import app.ixnenex.CloneFileAdapter
import app.ixnenex.CloneImportViewModel
import app.ixnenex.FileCloneCollectTask
import app.ixnenex.FileCloneCollector
import app.ixnenex.collectFileCloneState
import app.ixnenex.FileCloneInitLambda
import app.ixnenex.FileCloneLoader
import app.ixnenex.FileCloneLoader2
import app.ixnenex.FileSelectResultCallback
import app.ixnenex.ImportUrlVisibilityLambda
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityFileCloneBinding
import com.melvaria.android.databinding.DialogFragmentExtractAudioBinding
import com.melvaria.android.databinding.DialogFragmentImportFileBinding
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.base.android.BaseActivity
import config.AppConfig
import app.contract.ResultContract
import click.DebouncedClickListener
import debounce.DebouncedTextWatcher
import events.EventForwarder
import kotlinx.coroutines.launch
import listeners.BackClickListener
import app.tts.TtsAudioCache
import click.clickThrottle
import app.voice2.CommonUtils

class FileCloneActivity : BaseActivity<ActivityFileCloneBinding>(), LottieDialogHost {

    /**
     * Backs this activity's LottieDialogHost.show override, which forwards every call here.
     */
    val convertFlow = LottieDialogController()

    /**
     * When true, finish skips the check that reopens the main screen.
     */
    var needExit = false
    var exitedEarly = false

    companion object {
        const val DEFAULT_INT = 0
    }

    val viewModel: CloneImportViewModel by lazy { FileCloneInitLambda(this, 2).invoke() as CloneImportViewModel }

    /**
     * Launchers are registered in property initializers, which run before the activity starts, as
     * registerForActivityResult requires. The results from the local picker and the multi-select
     * picker go to the FileSelectResultCallback with tag 0 and tag 1.
     */
    val localFileLauncher = registerForActivityResult(
        ResultContract(0), FileSelectResultCallback(this, 0)
    )
    val multiSelectLauncher = registerForActivityResult(
        ResultContract(4), FileSelectResultCallback(this, 1)
    )
    /**
     * Any result from this launcher is ignored.
     */
    val otherAppLauncher = registerForActivityResult(
        ResultContract(8)) { }
    val photoLauncher = ActivityResultRequester(this, ResultContract(1))
    val fileAdapter = CloneFileAdapter(CloneActionHandler(this, 0), CloneActionHandler(this, 1), EventForwarder(
        this, 2
    ), CloneActionHandler(this, 2))
    /**
     * The popup is built lazily on first access, so calling dismissPopupSilently also creates it
     * if it was never shown.
     */
    val popupWindow: PopupWindow by lazy { FileCloneInitLambda(this, 1).invoke() as PopupWindow }
    fun dismissPopupSilently() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    /**
     * The header gets the top inset and tvHint gets the bottom inset, keeping the hint clear of
     * the navigation bar.
     */
    override fun dispatchInsets(insets: Rect) {
        binding.includeHead.root.setPadding(
            binding.includeHead.root.paddingLeft, insets.top, binding.includeHead.root.paddingRight, binding.includeHead.root.paddingBottom
        )
        binding.tvHint.setPadding(
            binding.tvHint.paddingLeft, binding.tvHint.paddingTop, binding.tvHint.paddingRight, insets.bottom
        )
        super.dispatchInsets(insets)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.includeHead.tvTitle.text = getString(R.string.voice_clone)
        binding.includeHead.ivBack.setOnClickListener(BackClickListener(this, 10))
        binding.cvImportLocal.clickThrottle(action = UploadButtonClickListener(this))
        binding.cvImportUrl.clickThrottle(action = ExtractAudioButtonClickListener(this))
        // Taps on the clone button are debounced by 400 ms, so rapid repeats do not start the
        // action twice.
        binding.tvClone.setOnClickListener(DebouncedClickListener(400, CloneActionHandler(this, 3)))
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = fileAdapter
        // The scroll listener is added only if the view model is already initialized at setup. If
        // it becomes initialized later, no listener is added.
        if (viewModel.initialized) binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = dismissPopupSilently()
        })
        // Six coroutines run in the lifecycle scope and all of them are cancelled when the
        // activity is destroyed.
        lifecycleScope.run {
            launch { ImportUrlVisibilityLambda(this@FileCloneActivity).invoke() }
            launch { FileCloneLoader(this@FileCloneActivity).run() }
            launch { FileCloneCollector(this@FileCloneActivity).invoke(this) }
            launch { collectFileCloneState(this@FileCloneActivity) }
            launch { FileCloneCollectTask(this@FileCloneActivity).run() }
            launch { FileCloneLoader2(this@FileCloneActivity).load() }
        }
        TtsAudioCache.launchLoadIfNeeded()
        // Handles the intent that launched the screen. onNewIntent covers later shares that arrive
        // while the activity is reused.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // Imports files shared to this screen by other apps.
    fun handleIntent(intent: Intent) {
        val action = intent.action
        // Reads the intent's data URI first and falls back to the EXTRA_STREAM extra.
        val uri: Parcelable? = intent.data ?: intent.getParcelableExtra(
            Intent.EXTRA_STREAM)

        // VIEW and SEND carry a single URI, which is wrapped in a one-item list. If no URI is
        // found, nothing is imported.
        if (action == Intent.ACTION_VIEW || action == Intent.ACTION_SEND) {
            uri ?: return
            viewModel.importUris(arrayListOf<Uri>(uri as Uri))
        } else if (action == Intent.ACTION_SEND_MULTIPLE) {
            val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            if (uris != null) {
                viewModel.importUris(uris)
            }
        }
    }

    /**
     * Dialog for entering a URL to import. It cannot be dismissed by the back key or by tapping
     * outside, so the close icon is the only way out. The import button is enabled only after the
     * validator accepts the typed text.
     */
    class ExtractAudioDialog : BaseDialogFragment<DialogFragmentExtractAudioBinding>() {
        val lazyHandlers = lazy { CloneViewModelProvider(this).invoke() }
        val viewModel by lazyHandlers

        companion object {
            const val DEFAULT_INT = 0
        }

        override fun onBindingReady(savedInstanceState: Bundle?) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)

            binding.ivClose.clickThrottle(action = DismissClickListener(this))
            val et = binding.et
            // The validator runs on the debounced text, 200 ms after typing stops, and toggles the
            // import button.
            et.addTextChangedListener(DebouncedTextWatcher(true, UrlInputValidator(this), et, 200L))
            binding.btn.clickThrottle(action = ImportUrlClickListener(this))
            lifecycleScope.launch { importStateObserver(this@ExtractAudioDialog) }
        }

    }

    override fun finish() {
        if (!needExit) {
            val route = CommonUtils.route
            route as AppConfig
            // Reopen the main screen when it is no longer in the activity stack.
            if (ActivityTracker.createdActivities.none { it.javaClass == MainActivity::class.java }) {
                route.startMain(this, 3)
            }
        }
        super.finish()
    }

    override fun Context.show(
        assetsName: String, findViewById: Boolean, transparent: Boolean, animationScale: Float, canceledOnTouchOutside: Boolean, message: CharSequence?,
    ) {
        // Passes the Context receiver and all arguments unchanged to the shared Lottie controller.
        with(convertFlow) { this@show.show(assetsName, findViewById, transparent, animationScale, canceledOnTouchOutside, message) }
    }

    /**
     * Bottom sheet for picking an import source: cancel, photo album, local files or another app.
     * Each option is debounced by 400 ms.
     */
    class ImportFileDialog : BaseSheetFragment<DialogFragmentImportFileBinding>() {
        val lazyHandlers = lazy { UploadDialogViewModelProvider(this).invoke() }
        val viewModel by lazyHandlers
        override fun onBindingReady(savedInstanceState: Bundle?) {
            binding.tvCancel.setOnClickListener(DebouncedClickListener(400, DismissClickListener2(this)))
            binding.tvPhotoAlbum.setOnClickListener(DebouncedClickListener(400, AlbumUploadClickListener(this)))
            binding.tvLocalFiles.setOnClickListener(DebouncedClickListener(400, LocalUploadClickListener(this)))
            binding.tvOtherApp.setOnClickListener(DebouncedClickListener(400, StartCloneClickListener(this)))
        }
    }

    override fun onDestroy() {
        // Closes the popup before destruction, since a popup still showing when its activity is
        // destroyed leaks its window.
        dismissPopupSilently()
        super.onDestroy()
    }
}
