/*
 * Shows a list of imported media entries, lets the user add more and starts cloning from them.
 * CloneFileViewModel is the shared state: this activity and ImportFileDialog both get it from the
 * activity's ViewModelProvider. The activity feeds itemsFlow into FileListAdapter and turns
 * requestFlow events into launchers and navigation. Two more flows drive toasts and a Lottie
 * overlay. The adapter reports play, delete, noise-switch and first-row binds through lambdas
 * defined here. The dialog emits request pairs on requestChannel instead of launching anything
 * itself.
 */
package com.melvaria.android.ui.ixnenex

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.melvaria.album.AlbumActivity
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityCloneFileBinding
import com.melvaria.android.databinding.DialogFragmentImportFileBinding
import com.melvaria.android.databinding.ItemCloneFileBinding
import com.melvaria.android.databinding.ItemCloneFileErrorBinding
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity
import com.melvaria.android.ui.dialog.CoinCostDialog
import app.ixnenex.StartExperienceCloneLambda
import com.melvaria.android.user.activity.LoginActivity

import animation.LottieHelper
import animation.LottieHost
import base.BaseBindingActivity
import base.BaseBindingDialogFragment
import click.DebouncedClickListener
import app.account2.AccountManager
import app.account2.Analytics as FeatureConfig
import app.ixnenex.CloneImportViewModel
import app.ixnenex.CloneLogBean
import app.ixnenex.DeleteCloneTask
import app.ixnenex.deselectItem
import album.ui.DiffItemCallback
import util.Analytics
import app.util.showToast
import androidx.activity.result.contract.ActivityResultContracts

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 复刻 - 文件复刻页面
 * 支持导入 音频/视频，播放，删除。
 */
class CloneFileActivity : BaseBindingActivity<ActivityCloneFileBinding>(), LottieHost by LottieHelper() {

    /**
     * Set only by event 200, which already opens the login screen; once true, finish() skips its
     * own login start, so login is not opened twice.
     */
    private var rechargeShown = false

    /**
     * Scoped to this activity, so ImportFileDialog, which asks requireActivity() for the same
     * class, receives this same instance.
     */
    val viewModel: CloneFileViewModel by lazy {
        ViewModelProvider(this)[CloneFileViewModel::class.java]
    }

    /**
     * Picked documents are wrapped in a new ArrayList before being added; a null result adds
     * nothing.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris != null) {
            viewModel.addFiles(ArrayList(uris))
        }
    }
    /**
     * Launched with 25 by event 1; a non-null result goes straight to addFiles.
     */
    private val albumLauncher = registerForActivityResult(AlbumActivity.AlbumLauncher()) {
        if (it != null) {
            viewModel.addFiles(it)
        }
    }
    /**
     * The result is ignored; the launcher is used only to open the login screen.
     */
    private val loginLauncher = registerForActivityResult(LoginActivity.LoginLauncher()) {}

    /**
     * Playback is stopped before delete and noise-switch handling, so no file keeps playing while
     * its entry changes. The delete task runs in viewModelScope, and reset() runs when that job
     * ends, whether it completed, failed or was cancelled.
     */
    private val fileAdapter = FileListAdapter(
        onPlayClick = { item ->
            when (item.source) {
                // With source 0 and noiseReduce on, the first element of files is played,
                // otherwise file is played; both use !!, so such an entry must carry the matching
                // field. Any other source stops playback, which fits the pause icon the adapter
                // shows for it.
                0 -> if (item.noiseReduce) {
                    val file = item.files!!.first()
                    viewModel.viewModelScope.launch { viewModel.playFile(file) }
                } else {
                    val file = item.file!!
                    viewModel.viewModelScope.launch { viewModel.playFile(file) }
                }
                else -> viewModel.stopPlayback()
            }
        },
        onDeleteClick = { item ->
            Analytics.track("fileclone_deletefile_botton_click")
            viewModel.stopPlayback()
            viewModel.viewModelScope.launch { DeleteCloneTask(viewModel, item).run() }
                .invokeOnCompletion { viewModel.reset() }
            if (viewModel.selectedItems.isEmpty()) {
                // Checked right after the delete task is launched; an empty selection hides the
                // tip popup.
                dismissPopup()
            }
        },
        onNoiseReduceClick = {item, isChecked ->
            viewModel.stopPlayback()
            if (!isChecked) {
                // Turning the switch off deselects through deselectItem, with no cost prompt.
                viewModel.viewModelScope.launch { deselectItem(viewModel, item) }
            } else if (!viewModel.isVip && FeatureConfig.getInstance().getBoolean("Show_DNOISE_cost", true)
                && item.files.isNullOrEmpty()) {
                // The coin-cost prompt appears only for non-VIP users, when the Show_DNOISE_cost
                // flag (default true) is on and the entry has no files yet; ConfirmNoiseListener
                // handles the confirmation.
                Analytics.track("dialog_removenoice_OK")
                val dialog = CoinCostDialog(this)
                dialog.showCost(CloneImportViewModel.estimateCredits(item), ConfirmNoiseListener(this, item))
                dialog.show()
            } else {
                // VIP users, a disabled flag or an entry that already has files skip the prompt
                // and go straight to startClone with false.
                viewModel.startClone(item, false)
            }
        },
        onFirstItemUpload = {
            if (viewModel.isVip && !tipShown) {
                // Shifts the tip left by half its measured width plus dp_4; for example, a width
                // of 200 px and a dp_4 of 8 px give xOff -108.
                val xOff = -(tipPopup.contentView.measuredWidth / 2 + getDimenPixel(com.melvaria.base.R.dimen.dp_4))
                tipPopup.showAsDropDown(it.noiseSwitch, xOff, getDimenPixel(com.melvaria.base.R.dimen.dp_17))
                // Without this flag every rebind of row 0 would reopen the tip; it also closes
                // itself after five seconds.
                tipShown = true
                lifecycleScope.launch { autoDismissTip() }
            }
        })

    /**
     * Kept only in memory, so a recreated activity can show the tip once more.
     */
    private var tipShown = false
    /**
     * Built on first use. Measuring the content with UNSPECIFIED specs gives measuredWidth a value
     * before the popup is first shown, which the row-0 offset depends on.
     */
    val tipPopup: PopupWindow by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.popup_noice_reduction_tip, null)
        PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = false
            // Overrides the focusable=true passed to the constructor, so the popup does not take
            // focus from the list.
            isFocusable = false
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeHead.tvTitle.text = getString(R.string.cv_file_title)
        binding.includeHead.ivBack.setOnClickListener { finish() }
        // Stops playback and hides the tip before opening the import dialog.
        binding.ivImport.setOnClickListener(DebouncedClickListener(400) {
            Analytics.track("fileclone_addfile_botton_click")
            viewModel.stopPlayback()
            dismissPopup()
            ImportFileDialog().show(supportFragmentManager)
        })
        binding.tvClone.setOnClickListener(DebouncedClickListener(400) {
            Analytics.track("fileclone_startclone_botton_click")
            viewModel.stopPlayback()
            // Runs in viewModelScope with both the activity and the view model, so the job is tied
            // to the view model rather than to this activity's lifecycle.
            viewModel.viewModelScope.launch { StartExperienceCloneLambda(this@CloneFileActivity, viewModel).run() }
        })

        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = fileAdapter
        // Added only for VIP users, the only ones the tip is shown to; any downward scroll (dy >
        // 0) hides it.
        if (viewModel.isVip) {
            binding.rv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) dismissPopup()
                }
            })
        }

        // Each new list replaces the adapter contents and rechecks both buttons. Import is
        // disabled once 25 items are selected, the same count passed to the album launcher, and
        // clone needs at least one selected item.
        lifecycleScope.launch {
            viewModel.itemsFlow.collectLatest { list ->
                fileAdapter.submitList(list)
                binding.ivImport.isEnabled = viewModel.selectedItems.size < 25
                binding.tvClone.isEnabled = viewModel.selectedItems.isNotEmpty()
            }
        }
        lifecycleScope.launch {
            // Events sent by the view model: 1 album, 2 documents, 3 guide, 4 login, 5 purchase, 200 leave
            viewModel.requestFlow.collectLatest { event ->
                when (event.first) {
                    1 -> albumLauncher.launch(25)
                    2 -> pickMediaLauncher.launch(arrayOf("audio/*", "video/*"))
                    3 -> startActivity(Intent(this@CloneFileActivity, ImportFileGuideActivity::class.java))
                    4 -> loginLauncher.launch(true)
                    // The second value reaches the purchase screen only when it is a String;
                    // anything else is passed as null.
                    5 -> PurchaseActivity.start(this@CloneFileActivity, 5, event.second as? String)
                    200 -> {
                        // Set before login opens, so the finish() override does not open login
                        // again.
                        rechargeShown = true
                        LoginActivity.start(this@CloneFileActivity)
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Each message is cast to String, so a non-String value on this flow throws here.
            viewModel.toaster.flow.collectLatest { message ->
                showToast(message as String)
            }
        }
        lifecycleScope.launch {
            // True shows the Lottie overlay with queryHistory.message as its tip text; false hides
            // it.
            viewModel.queryHistory.flow.collectLatest { enabled ->
                if (enabled) {
                    this@CloneFileActivity.playLottie(
                        "lottie/convert_tts.json",
                        false,
                        bottomSpaceRatio = 1.5F,
                        tipText = viewModel.queryHistory.message
                    )
                } else {
                    this@CloneFileActivity.hideLottie()
                }
            }
        }
        // Runs after the collectors are launched; onNewIntent sends later intents through the same
        // method.
        handleIntent(intent)
    }

    private suspend fun autoDismissTip() {
        // Runs in lifecycleScope, so the wait is cancelled if the activity is destroyed before the
        // 5000 ms pass.
        delay(5000)
        dismissPopup()
    }

    fun dismissPopup() {
        // Reading tipPopup here creates and measures it if it was never used. The isShowing guard
        // lets this be called from any path, including onDestroy.
        if (tipPopup.isShowing) {
            tipPopup.dismiss()
        }
    }

    override fun finish() {
        // Leaving while logged out opens the login screen, unless event 200 already did.
        if (!rechargeShown && !AccountManager.instance.isLoggedIn()) {
            LoginActivity.start(this)
        }
        super.finish()
    }

    override fun onDestroy() {
        dismissPopup()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        // data is preferred over the EXTRA_STREAM extra.
        val uri = intent.data ?: intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        if ((action == Intent.ACTION_VIEW || action == Intent.ACTION_SEND) && uri != null) {
            Analytics.track("fileclone_addfile_Upload_via_other_app_use")
            viewModel.addFiles(arrayListOf(uri))
        } else if (action == Intent.ACTION_SEND_MULTIPLE) {
            intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.let { viewModel.addFiles(it) }
        } else {
            intent.getParcelableArrayListExtra<Uri>("EXTRA_IN_URI_LIST")?.let { viewModel.addFiles(it) }
        }
    }

    override fun applyInsets(insets: Rect) {
        // The top inset pads the header and the bottom inset pads the hint, before the base class
        // applies its own handling.
        binding.includeHead.root.updatePadding(top = insets.top)
        binding.tvHint.updatePadding(bottom = insets.bottom)
        super.applyInsets(insets)
    }

    // ═══════════════════════ File List Adapter ═══════════════════════

    private class FileListAdapter(
        val onPlayClick: (CloneLogBean) -> Unit,
        val onDeleteClick: (CloneLogBean) -> Unit,
        val onNoiseReduceClick: (CloneLogBean, Boolean) -> Unit,
        val onFirstItemUpload: (ItemViewHolder) -> Unit
    ) : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {
        /**
         * submitList diffs through DiffItemCallback(3) off the main thread and posts the changes
         * to this adapter.
         */
        private val differ = AsyncListDiffer<CloneLogBean>(this, DiffItemCallback(3))

        override fun getItemCount() = differ.currentList.size

        /**
         * An entry with a file uses view type 0 (ItemViewHolder); one without a file uses 1
         * (ErrorViewHolder), which shows the throwable's message.
         */
        override fun getItemViewType(position: Int) =
            if (differ.currentList[position].file != null) 0 else 1

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            // The item is looked up by the holder's own adapter position
            val adapterPosition = holder.bindingAdapterPosition
            // getOrNull yields null when the position is NO_POSITION (-1) or past the current
            // list, so the row stays unbound instead of throwing.
            val item = differ.currentList.getOrNull(adapterPosition) ?: return
            when (holder) {
                is ItemViewHolder -> {
                    holder.nameText.text = item.file?.name
                    holder.noiseSwitch.isChecked = item.noiseReduce
                    if (item.source == 0) {
                        holder.playButton.setImageResource(R.drawable.ic_play)
                    } else {
                        holder.playButton.setImageResource(R.drawable.ic_pause)
                    }
                    // Listeners are replaced on every bind, so each one captures the item bound
                    // now and not an entry recycled from before.
                    holder.playButton.setOnClickListener(DebouncedClickListener(400) { onPlayClick(item) })
                    holder.deleteButton.setOnClickListener(DebouncedClickListener(400) { onDeleteClick(item) })
                    // A click listener is used instead of a checked-change listener, so setting
                    // isChecked during bind does not call onNoiseReduceClick. The value read is
                    // the state after the user's toggle.
                    holder.noiseSwitch.setOnClickListener {
                        onNoiseReduceClick(item, holder.noiseSwitch.isChecked)
                    }
                    // Called on every bind of position 0; the activity's tipShown flag limits the
                    // popup to one showing.
                    if (adapterPosition == 0) onFirstItemUpload(holder)
                }
                is ErrorViewHolder -> {
                    holder.errorText.text = item.throwable?.message
                }
            }
        }

        /**
         * The view types match getItemViewType: 0 inflates the file row and any other value the
         * error row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            return if (viewType == 0) {
                val vb = ItemCloneFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(vb)
            } else {
                val vb = ItemCloneFileErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ErrorViewHolder(vb)
            }
        }

        fun submitList(list: List<CloneLogBean>) {
            differ.submitList(list)
        }

        /**
         * A shared base lets one adapter type hold both holder kinds.
         */
        abstract class FileViewHolder(view: View) : RecyclerView.ViewHolder(view)

        class ItemViewHolder(vb: ItemCloneFileBinding) : FileViewHolder(vb.root) {
            val nameText: TextView = vb.tvName
            val playButton: ImageView = vb.ivPlay
            val deleteButton: ImageView = vb.ivDelete
            val noiseSwitch: SwitchCompat = vb.switchNoiseReduction
        }

        class ErrorViewHolder(vb: ItemCloneFileErrorBinding) : FileViewHolder(vb.root) {
            val errorText: TextView = vb.tvError
        }
    }

    // ═══════════════════════ Import File Dialog ═══════════════════════

    class ImportFileDialog : BaseBindingDialogFragment<DialogFragmentImportFileBinding>() {
        /**
         * Resolved against the host activity, so emits reach the collector in CloneFileActivity.
         */
        private val viewModel: CloneFileViewModel by lazy {
            ViewModelProvider(requireActivity())[CloneFileViewModel::class.java]
        }

        override fun initView(savedInstanceState: Bundle?) {
            binding.tvCancel.setOnClickListener(DebouncedClickListener(400) { dismiss() })
            binding.tvPhotoAlbum.setOnClickListener(DebouncedClickListener(400) {
                Analytics.track("fileclone_addfile_photo_album_click")
                // Each option emits its request with a null payload and then dismisses. The emit
                // runs in viewModelScope, so dismissing the dialog does not cancel it.
                viewModel.viewModelScope.launch { viewModel.requestChannel.emit(1 to null) }
                dismiss()
            })
            binding.tvLocalFiles.setOnClickListener(DebouncedClickListener(400) {
                Analytics.track("fileclone_addfile_local_files_click")
                viewModel.viewModelScope.launch { viewModel.requestChannel.emit(2 to null) }
                dismiss()
            })
            binding.tvOtherApp.setOnClickListener(DebouncedClickListener(400) {
                Analytics.track("fileclone_addfile_Upload_via_other_app_click")
                viewModel.viewModelScope.launch { viewModel.requestChannel.emit(3 to null) }
                dismiss()
            })
        }
    }

    // ═══════════════════════ Internal Contract ═══════════════════════

    class ImportFileContract : ActivityResultContract<ArrayList<Uri>, Int>() {
        /**
         * CLEAR_TOP with SINGLE_TOP delivers the intent to a running CloneFileActivity at the top
         * through onNewIntent. The list travels under EXTRA_IN_URI_LIST for handleIntent to read.
         */
        override fun createIntent(context: Context, input: ArrayList<Uri>): Intent =
            Intent(context, CloneFileActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("EXTRA_IN_URI_LIST", input)

        /**
         * The result is the raw result code; any returned intent is ignored.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }
}
