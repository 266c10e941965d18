package app.history.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import click.DebouncedClickListener
import app.download.DownloadViewModel
import app.download.DownloadViewModelFactory
import app.voice2.QueryCallable2
import app.voice2.ViewModelProviderHelper
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.R
import com.melvaria.history.databinding.FragmentHistoryAudioSubBinding
import com.melvaria.history.repo.HistoryFileSubViewModel
import flow.CloneQuery
import app.callbacks.r0_2
import kotlinx.coroutines.launch

/**
 * Lists the downloaded files for one history page (0 or 1, from the "page" argument), with keyword
 * search, select-all and batch delete.
 */
class HistoryAudioSubFragment : BaseFragment<FragmentHistoryAudioSubBinding, HistoryFileSubViewModel>() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Stays -1 until the argument is read. historyAudioSource throws for any value other than 0 or
     * 1.
     */
    internal var page = -1
    val historyFileViewModel by lazy { getModel<DownloadViewModel>(DownloadViewModel::class.java) }

    internal val adapter = HistoryFileAdapter(
        { file, isPlay -> viewModel.playFileItem(file, isPlay) },
        { _, file -> viewModel.renameFileItem(file) },
        { _, file -> viewModel.deleteFileItem(file) },
        { _, file -> viewModel.downloadFileItem(file) },
    ) { item, isChecked ->
        item.isSelected = isChecked
        // The select-all box is checked only when the list is non-empty and every entry is
        // selected. For example, 3 of 3 selected checks it and 2 of 3 clears it.
        val selected = viewModel.getFileList().filter { it.isSelected }
        if (viewModel.fileListSize.isNotEmpty() && viewModel.fileListSize.size == selected.size) {
            binding.rbSelect.isChecked = true
        } else {
            binding.rbSelect.isChecked = false
        }
        binding.tvSelectCount.text = selected.size.toString()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // A missing "page" argument keeps -1.
        arguments?.let { page = it.getInt("page", -1) }
        binding.tvEmpty.text = formattedString(R.string.empty_history_file)
        // The 400 ms debounce keeps a double tap from issuing two batch deletes.
        binding.btnDelete.setOnClickListener(DebouncedClickListener(400) {
            viewModel.deleteBatchFile()
        })

        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.setHasFixedSize(true)
        // Clearing the search box leaves search state. Any non-empty key enters it.
        binding.etSearch.setOnSearchContentChange { key ->
            viewModel.isSearchState = key.isNotEmpty()
            viewModel.fetchDataListByKeyword(key)
        }

        binding.rbSelect.setOnClickListener {
            // Each tap inverts the select-all flag, then applies it to every audio item.
            viewModel.isSelectedAll = !viewModel.isSelectedAll
            viewModel.selectAllAudio()
        }
        binding.btnDelete.isActivated = true
        // Four collectors each replace the adapter contents, so whichever emits last decides what
        // is shown.
        lifecycleScope.launch {
            viewModel.audioFileFlow.collect { list ->
                if (list.isEmpty()) return@collect
                binding.tvEmpty.isVisible = list.isEmpty()
                adapter.submitList(list)
            }
        }
        lifecycleScope.launch {
            viewModel.historyFile.collect { list ->
                adapter.submitList(list)
            }
        }
        lifecycleScope.launch {
            viewModel.historyFileSelectState.collect { isChecked ->
                binding.rbSelect.isChecked = isChecked
            }
        }
        lifecycleScope.launch {
            viewModel.searchFile.collect { list ->
                adapter.submitList(list)
                binding.tvEmpty.isVisible = list.isEmpty()
            }
        }
    }

    /**
     * The view model is built from the shared DownloadViewModel plus a query source chosen by the
     * page.
     */
    override fun createViewModel(): HistoryFileSubViewModel {
        val fragmentHistoryFileViewModel =
            ViewModelProviderHelper(this, DownloadViewModelFactory(historyFileViewModel, historyAudioSource())).get(
                HistoryFileSubViewModel::class.java
            )
        return fragmentHistoryFileViewModel
    }

    /**
     * Page 0 joins DownloadFile with HistoryAudioConfig and page 1 joins it with MultiTTSHistory.
     * Both list newest first by the join table's id. The table array names the two tables each
     * query reads.
     */
    private fun historyAudioSource(): CloneQuery {
        return when (page) {
            DEFAULT_PAGE -> {
                val accountDao = MelvaRiaDB.accountDao()
                val query = r0_2.c(
                    0,
                    "SELECT `DownloadFile`.`id`, `DownloadFile`.`userBelong`, `DownloadFile`.`type`, `DownloadFile`.`name`, `DownloadFile`.`customName`, `DownloadFile`.`path`, `DownloadFile`.`createTime`, `DownloadFile`.`voiceSource` FROM DownloadFile JOIN HistoryAudioConfig ON DownloadFile.id = HistoryAudioConfig.fileId ORDER BY HistoryAudioConfig.id DESC"
                )
                b_2.h(
                    accountDao.database,
                    arrayOf("DownloadFile", "HistoryAudioConfig"),
                    QueryCallable2(accountDao, query, 7)
                )
            }

            1 -> {
                val accountDao = MelvaRiaDB.accountDao()
                val query = r0_2.c(
                    0,
                    "SELECT `DownloadFile`.`id`, `DownloadFile`.`userBelong`, `DownloadFile`.`type`, `DownloadFile`.`name`, `DownloadFile`.`customName`, `DownloadFile`.`path`, `DownloadFile`.`createTime`, `DownloadFile`.`voiceSource` FROM DownloadFile JOIN MultiTTSHistory ON DownloadFile.id = MultiTTSHistory.fileId ORDER BY MultiTTSHistory.id DESC"
                )
                b_2.h(
                    accountDao.database,
                    arrayOf("DownloadFile", "MultiTTSHistory"),
                    QueryCallable2(accountDao, query, 8)
                )
            }

            else -> throw RuntimeException("Unknown page")
        }
    }

}
