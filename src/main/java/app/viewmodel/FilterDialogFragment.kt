/*
 * Shows the voice filter as a bottom dialog that edits a copy of the list's filter. On binding,
 * the copy in filterState is loaded from the view model's current filter. Taps on third-level
 * classes change only that copy. The cancel, default and confirm buttons are handed to
 * FilterClickListener with modes 0, 1 and 2. Collection tied to the STARTED lifecycle state is
 * started through FilterStateCollector, and opening and closing the dialog each log an event.
 */
package app.viewmodel

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import android.content.DialogInterface
import com.melvaria.android.ui.select.FilterClassItem
import com.melvaria.android.databinding.DialogFragmentSecondClassBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FilterDialogFragment : BaseDialogFragment<DialogFragmentSecondClassBinding>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    // ProviderLambda branch 18: the parent fragment's view model, else the activity's.
    val viewModelLazy = lazy { app.voice2.ViewModelProviderHelper(parentFragment ?: requireActivity()).get(VoiceListViewModel::class.java) }
    val viewModel: VoiceListViewModel
        get() = viewModelLazy.value as VoiceListViewModel
    /**
     * Starts from the shared FilterState instance's value; onBindingReady then replaces it with
     * the view model's filter.
     */
    val filterState = MutableStateFlow(FilterState.instance.value)
    // A tap on a class selects it for its group in the editing copy.
    val thirdClassAdapter = ItemAdapter { group, item ->
        filterState.update { it.copy(thirdClassSelections = it.thirdClassSelections + (group.groupId to FilterClassItem(item.id, item.name, item.showName))) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        com.google.android.play.core.appupdate.b_2.o("TTS_list_Filter_Close")
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width, is as
        // tall as its content and sits at the bottom.
        window.setLayout(-1, -2)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        com.google.android.play.core.appupdate.b_2.o("TTS_list_Filter")
        filterState.update { viewModel.filterSetting.value }
        binding.tvCancel.setOnClickListener(FilterClickListener(this, 0))
        binding.rvThirdClasses.adapter = thirdClassAdapter
        binding.btnDefault.setOnClickListener(FilterClickListener(this, 1))
        binding.btnConfirm.setOnClickListener(FilterClickListener(this, 2))
        lifecycleScope.launch {
            FilterStateCollector(this@FilterDialogFragment).invoke(this)
        }
    }
}
