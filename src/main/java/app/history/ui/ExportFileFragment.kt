/*
 * Export screen for one downloaded recording: it loads the record named by the id argument, then
 * lets the user pick an output format, edit the file name and a rating, and save or share through
 * VoiceExportViewModel. Format taps and the save and share buttons each launch a suspend helper in
 * the fragment's lifecycle scope. Four collectors started on the view lifecycle keep the screen
 * following the view model. Both Lottie dialog entry points forward to one controller.
 */
package app.history.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.banner.LottieDialogController
import app.banner.LottieDialogHost as LottieHost
import app.base.BaseFragment
import app.base.FragmentResultRequester
import click.DebouncedClickListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import app.download.LoadVoiceLambda
import app.util.CoroutineUtils
import app.download.FormatBean
import app.download.VoiceExportViewModel
import app.util.AppHelpers
import app.viewmodel.ItemAdapter
import app.voice2.ViewModelProviderHelper
import com.google.android.play.core.appupdate.b_2
import com.melvaria.history.R
import com.melvaria.history.databinding.FragmentExprotFileBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ExportFileFragment : BaseFragment<FragmentExprotFileBinding, VoiceExportViewModel>(),
    LottieHost {
    companion object {
        const val DEFAULT_FORMAT = 0
    }

    /**
     * Both showLottieDialog and the overridden showAssetsPlayer forward to this single controller.
     */
    private val lottieController = LottieDialogController()

    /**
     * The top inset becomes the app bar's top padding and the bottom inset the root's bottom
     * padding, keeping every other padding; the base class then gets the same rect.
     */
    override fun dispatchWindowInsets(rect: Rect) {
        binding.appbar.setPadding(
            binding.appbar.paddingLeft,
            rect.top,
            binding.appbar.paddingRight,
            binding.appbar.paddingBottom
        )
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            rect.bottom
        )
        super.dispatchWindowInsets(rect)
    }

    /**
     * activity的扩展函数 本质就是Activity对象的方法 但表达上就是独立的函数 方便就近作用域调用
     */
    fun FragmentActivity.showLottieDialog(isSave: Boolean, gravity: Float, isDark: Boolean) {
        // Always plays the same convert animation asset, with the final flag fixed to false.
        with(lottieController) { showLottie("lottie/convert_tts.json", isSave, isDark, gravity, false) }
    }

    /**
     * 覆盖Fragment的扩展函数,代理Controller
     */
    override fun Context.showAssetsPlayer(
        assetsName: String,
        showMask: Boolean,
        autoClose: Boolean,
        touchOutSide: Float,
        repeat: Boolean,
        text: CharSequence?
    ) {
        with(lottieController) {
            showAssetsPlayer(
                assetsName,
                showMask,
                autoClose,
                touchOutSide,
                repeat,
                text
            )
        }
    }

    override fun createViewModel(): VoiceExportViewModel {
        return ViewModelProviderHelper(this).get(VoiceExportViewModel::class.java)
    }

    /**
     * SaveFileLambda passes both requesters to exportSelectedFormat; the share one requests a
     * runtime permission rather than creating a document.
     */
    val saveContract = FragmentResultRequester(this, CreateDocumentContract())
    val shareContract = FragmentResultRequester(this, ActivityResultContracts.RequestPermission())

    /**
     * Only a tap on an unselected format acts: it emits the new selection, then refills the name
     * field from readAudioConfigPreview, in that order; tapping the already selected format does
     * nothing.
     */
    internal val formatAdapter = ItemAdapter(1) { it: FormatBean ->
        if (!(it as FormatBean).isSelected) {
            lifecycleScope.launch {
                viewModel.emitList(it)
                FillDefaultNameLambda(this@ExportFileFragment)
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        b_2.o("View_save_page")
        // getLong returns 0 for a missing key, so a missing bundle, a missing key or an id of 0
        // all show a toast and close the screen.
        val record = arguments?.getLong("id")
        if (record == null || record == 0L) {
            AppHelpers.showTextDefault("arguments[id] must input and not null")
            parentFragmentManager.popBackStack()
        } else {
            lifecycleScope.launch {
                // Cancellation is rethrown so leaving the screen ends the coroutine quietly; any
                // other failure shows a toast and pops the screen.
                try {
                    viewModel.loadDownloadRecord(record)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppHelpers.showTextDefault("Get DownloadFile Failed")
                    parentFragmentManager.popBackStack()
                }
                binding.etName.setText(viewModel.downloadFile.customName)
            }
        }
        // The 400 ms debounce on back, save and share keeps a double tap from popping or exporting
        // twice.
        binding.ivBack.setOnClickListener(DebouncedClickListener(400) { parentFragmentManager.popBackStack() })
        binding.rvFormat.adapter = formatAdapter
        binding.btnSave.text = getFormattedString(R.string.save)
        binding.btnShare.text = getFormattedString(R.string.share)
        binding.btnSave.setOnClickListener(DebouncedClickListener(400) {
            lifecycleScope.launch { SaveFileLambda(this@ExportFileFragment) }
        })
        binding.btnShare.setOnClickListener(DebouncedClickListener(400) {
            lifecycleScope.launch { ShareFileLambda(this@ExportFileFragment) }
        })
        // Every edit writes the typed text into the loaded record's customName.
        binding.etName.doAfterTextChanged { content ->
            viewModel.downloadFile.customName = content.toString()
        }
        // Gaining focus asks for the soft keyboard; losing focus leaves it as it is.
        binding.etName.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus && view != null) {
                val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
                inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        // The rating is truncated, so 3.5 passes 3 to LoadVoiceLambda, and the load runs in
        // viewModelScope, so it goes on after this view is gone.
        binding.rating.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            CoroutineUtils.launch(viewModel.viewModelScope, block = LoadVoiceLambda(viewModel, rating.toInt()))
        }
        binding.tvRating.setOnClickListener {
            requireActivity().showLottieDialog(
                isSave = true,
                gravity = 0.85f,
                false
            )
        }
        // Each collector gets its own coroutine in the view lifecycle scope, so one that suspends
        // forever does not hold up the others, and all are cancelled when the view is destroyed.
        arrayOf<suspend () -> Unit>(
            { SubListCollector(this).collect() },
            { FilterState(this)() },
            { LoadStatus(this)() },
            { BgmFlowBuilder(this)() }
        ).forEach { collector ->
            viewLifecycleOwner.lifecycleScope.launch {
                collector.invoke()
            }
        }
    }
}
