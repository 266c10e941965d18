/*
 * One page of the history file list: the page argument picks which Room query feeds the rows,
 * audio config history for 0 or multi-TTS history for 1, each newest first. historyAudioSource
 * reads page, so page must be set before the view model is created with that flow and the parent's
 * DownloadViewModel. The adapter reports row actions through four HistoryFileSubActions numbered 0
 * to 3 plus a checkbox callback, and four collectors keep the list in step with the view model.
 */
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
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.history.R
import com.melvaria.history.databinding.FragmentHistoryAudioSubBinding
import com.melvaria.history.repo.HistoryFileSubViewModel
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.room.CoroutinesRoom

class HistoryAudioSubFragment : BaseFragment<FragmentHistoryAudioSubBinding, HistoryFileSubViewModel>() {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * -1 means unset; historyAudioSource throws for it and for any value other than 0 and 1.
     */
    internal var page = -1
    /**
     * Lazy because requireParentFragment only works once attached; the view model is scoped to the
     * parent, so pages under the same parent share it.
     */
    val historyFileViewModel by lazy { ViewModelProviderHelper(requireParentFragment()).get(DownloadViewModel::class.java) }

    /**
     * The last callback stores a row's checkbox state in the selection holder; its casts assume
     * the adapter passes a DownloadFile and a Boolean.
     */
    internal val adapter = HistoryFileAdapter(
        HistoryFileSubActions(this, 0),
        HistoryFileSubActions(this, 1),
        HistoryFileSubActions(this, 2),
        HistoryFileSubActions(this, 3),
        { _, file, checked -> viewModel.selectionHolder.select(file as app.voice2.DownloadFile, checked as Boolean) },
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Without arguments page stays -1.
        arguments?.let { page = it.getInt("page", -1) }
        binding.tvEmpty.text = getFormattedString(R.string.empty_history_file)
        binding.btnDelete.setOnClickListener(DebouncedClickListener(400) {
            HistoryFileSubDialogAction(this, 1).invoke(Unit)
        })

        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Fixed size lets RecyclerView skip re-measuring itself when the items change.
        binding.rvList.setHasFixedSize(true)
        // Each change of the search box is the keyword the list is filtered by; empty shows all.
        binding.etSearch.setOnSearchContentChange { key ->
            HistoryFileSubDialogAction(this, 2).invoke(key)
        }

        binding.rbSelect.setOnClickListener {
            // The tap has already toggled the box; every shown file takes its new state.
            viewModel.setFilesSelected(adapter.differ.currentList, binding.rbSelect.isChecked)
        }
        binding.btnDelete.isActivated = true
        // These collectors use the fragment's lifecycleScope, not the view's, so they run until
        // the fragment itself is destroyed.
        lifecycleScope.launch { FileListCollector(this@HistoryAudioSubFragment).collect() }
        lifecycleScope.launch { FileListObserver(this@HistoryAudioSubFragment)() }
        lifecycleScope.launch { ListStateCollector(this@HistoryAudioSubFragment)() }
        lifecycleScope.launch { CartSkuKeyHelper(this@HistoryAudioSubFragment)() }
    }

    /**
     * The factory hands the parent DownloadViewModel and this page's query flow to
     * HistoryFileSubViewModel.
     */
    override fun createViewModel(): HistoryFileSubViewModel {
        val fragmentHistoryFileViewModel =
            ViewModelProviderHelper(this, DownloadViewModelFactory(historyFileViewModel, historyAudioSource())).get(
                HistoryFileSubViewModel::class.java
            )
        return fragmentHistoryFileViewModel
    }

    internal fun historyAudioSource(): Flow<List<app.voice2.DownloadFile>> {
        return when (page) {
            DEFAULT_PAGE -> {
                val accountDao = MelvaRiaDB.accountDao()
                // No bound arguments; rows come from DownloadFile joined on
                // HistoryAudioConfig.fileId, ordered by config id descending.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT `DownloadFile`.`id`, `DownloadFile`.`userBelong`, `DownloadFile`.`type`, `DownloadFile`.`name`, `DownloadFile`.`customName`, `DownloadFile`.`path`, `DownloadFile`.`createTime`, `DownloadFile`.`voiceSource` FROM DownloadFile JOIN HistoryAudioConfig ON DownloadFile.id = HistoryAudioConfig.fileId ORDER BY HistoryAudioConfig.id DESC", 0
                )
                // Not in a transaction; the flow re-runs the query whenever DownloadFile or
                // HistoryAudioConfig changes.
                @Suppress("UNCHECKED_CAST") CoroutinesRoom.createFlow(
                    accountDao.database,
                    false,
                    arrayOf("DownloadFile", "HistoryAudioConfig"),
                    QueryCallable2(accountDao, query, 7)
                ) as Flow<List<app.voice2.DownloadFile>>
            }

            1 -> {
                val accountDao = MelvaRiaDB.accountDao()
                // Same columns as page 0, but joined on MultiTTSHistory.fileId and ordered by its
                // id descending.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT `DownloadFile`.`id`, `DownloadFile`.`userBelong`, `DownloadFile`.`type`, `DownloadFile`.`name`, `DownloadFile`.`customName`, `DownloadFile`.`path`, `DownloadFile`.`createTime`, `DownloadFile`.`voiceSource` FROM DownloadFile JOIN MultiTTSHistory ON DownloadFile.id = MultiTTSHistory.fileId ORDER BY MultiTTSHistory.id DESC", 0
                )
                // Re-queried whenever DownloadFile or MultiTTSHistory changes.
                @Suppress("UNCHECKED_CAST") CoroutinesRoom.createFlow(
                    accountDao.database,
                    false,
                    arrayOf("DownloadFile", "MultiTTSHistory"),
                    QueryCallable2(accountDao, query, 8)
                ) as Flow<List<app.voice2.DownloadFile>>
            }

            else -> throw RuntimeException("Unknown page")
        }
    }

}

/** The name the clone package's selection callback uses for a history page. */
typealias HistoryFileSubFragment = HistoryAudioSubFragment
