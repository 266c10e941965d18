/*
 * Shows a titled screen with a back button, a search field and a vertical list, and fills them
 * from the launching intent. The intent carries two extras: an optional string list, which
 * FilterItemsEmitter processes in the view model's scope, and an optional current language, which
 * LanguageLoadLambda processes in the activity's lifecycle scope. Search text changes and list
 * items go through separate ChooseLanguageCallback instances. Window insets are split so that the
 * title takes the top inset and the list takes the bottom inset.
 */
package com.melvaria.android.ui.select

import album.ui.MixedListAdapter
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityChooseLanguageBinding
import com.melvaria.base.android.BaseActivity
import app.viewmodel.ChooseLanguageCallback
import app.viewmodel.FilterItemsEmitter
import app.viewmodel.LanguageLoadLambda
import app.viewmodel.PrepareViewModel
import kotlinx.coroutines.launch
import listeners.BackClickListener

class ChooseLanguageActivity : BaseActivity<ActivityChooseLanguageBinding>() {
    companion object {
        const val SELECTED_INDEX = 0
    }

    /**
     * Created on first access, so the view model is only looked up once setupContent needs it,
     * after the activity exists.
     */
    internal val languageViewModel: PrepareViewModel by lazy {
        ViewModelProvider(this)[PrepareViewModel::class.java]
    }
    internal val languageAdapter = MixedListAdapter(ChooseLanguageCallback(this, 1))

    override fun setupContent(savedInstanceState: Bundle?) {
        b_2.o("view_TTSVoice_select_Language")
        binding.title.tvTitle.text = getStringById(R.string.title_select_language)
        binding.title.ivBack.setOnClickListener(BackClickListener(this, 16))

        binding.rvSearch.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvSearch.adapter = languageAdapter
        binding.rvSearch.setHasFixedSize(true)

        binding.etSearch.setOnSearchContentChange(ChooseLanguageCallback(this, 0))

        val inputData = intent.getStringArrayListExtra("KEY_INPUT_LANGUAGE_LIST")
        // With no list extra, no filtering coroutine starts and the list keeps whatever the view
        // model supplies.
        if (inputData != null) {
            // viewModelScope outlives activity recreation, so this work is not cancelled when the
            // activity is destroyed, unlike the lifecycleScope launch below.
            languageViewModel.viewModelScope.launch {
                FilterItemsEmitter(languageViewModel, inputData)(this)
            }
        }

        val inputLanguage = intent.getStringExtra("KEY_INPUT_LANGUAGE")
        // A missing language extra becomes an empty string, so the load always runs.
        lifecycleScope.launch { LanguageLoadLambda(this@ChooseLanguageActivity, inputLanguage ?: "")(this) }
    }

    /**
     * Each view keeps its other padding and takes only one inset: the title's top padding and the
     * list's bottom padding.
     */
    override fun dispatchInsets(insets: Rect) {
        super.dispatchInsets(insets)
        val titleBinding = binding.title.root
        titleBinding.setPadding(
            titleBinding.paddingLeft, insets.top,
            titleBinding.paddingRight, titleBinding.paddingBottom
        )

        val recyclerView = binding.rvSearch
        recyclerView.setPadding(
            recyclerView.paddingLeft, recyclerView.paddingTop,
            recyclerView.paddingRight, insets.bottom
        )

    }
}
