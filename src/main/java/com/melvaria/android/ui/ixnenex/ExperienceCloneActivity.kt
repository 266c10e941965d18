/*
 * Screen for the cloning result flow that lists items through an adapter and shows a keyboard
 * popup as soon as it opens. The adapter's eleven callbacks are lambdas bound to this activity and
 * told apart by int tags. Three collectors run in the lifecycle scope, so they stop when the
 * activity is destroyed. Intent extras seed the view model with a locale, file paths and a
 * starting step.
 */
package com.melvaria.android.ui.ixnenex

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.banner.LoadingDialogController
import app.ixnenex.CloneDialogLambda
import app.ixnenex.CloneItemAdapter
import app.ixnenex.CloneResultListener
import app.ixnenex.CloneTripleLambda
import app.ixnenex.CloneViewModel2
import app.ixnenex.ExperienceCloneLambda
import app.ixnenex.ExperienceCloneObserverTask
import app.ixnenex.collectExperienceList
import app.ixnenex.ExperienceObserverJob
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityExperienceCloneBinding
import com.melvaria.base.android.BaseActivity
import app.flow.ProviderLambda
import kotlinx.coroutines.launch
import app.media2.KeyboardPopupWindow
import click.clickThrottle

class ExperienceCloneActivity : BaseActivity<ActivityExperienceCloneBinding>() {

    /**
     * One controller shared by showLoading, so every loading call on this screen goes through the
     * same dialog instance.
     */
    val convertFlow = LoadingDialogController(1)

    val viewModel: CloneViewModel2 by lazy {
        ProviderLambda(this, 9).invoke() as CloneViewModel2
    }

    lateinit var adapter: CloneItemAdapter

    /**
     * Declared as a Context extension so code running with a Context receiver can show the shared
     * loading dialog.
     */
    fun Context.showLoading() {
        convertFlow.show(this)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        com.google.android.play.core.appupdate.b_2.o("view_Cloning_result")
        binding.includeHead.tvTitle.text = getString(R.string.voice_clone)
        binding.includeHead.ivBack.clickThrottle {
            finish()
        }

        // The callbacks are positional, so each one's place in this list decides which adapter
        // event it handles.
        adapter = CloneItemAdapter(ExperienceCloneLambda(this, 3), ExperienceCloneLambda(this, 4), CloneDialogLambda.BEAN_CHECK, ExperienceCloneLambda(this, 6), CloneResultListener(this, 1), ExperienceCloneLambda(this, 7), ExperienceCloneLambda(this, 8), ExperienceCloneLambda(this, 9), ExperienceCloneLambda(this, 0), CloneTripleLambda(this, 0), CloneResultListener(this, 0))
        binding.rv.adapter = adapter
        // The popup is shown as soon as the screen is set up, and its callback is the lambda with
        // tag 1.
        val m = KeyboardPopupWindow(this)
        m.callback = ExperienceCloneLambda(this, 1)
        m.show()

        lifecycleScope.launch { collectExperienceList(this@ExperienceCloneActivity) }
        lifecycleScope.launch { ExperienceCloneObserverTask(this@ExperienceCloneActivity).run() }
        lifecycleScope.launch { ExperienceObserverJob(this@ExperienceCloneActivity).run() }

        val locale = intent.getStringExtra("EXTRA_LOCALE")
        // Locale data is applied only when EXTRA_LOCALE is present. The display name falls back to
        // "English(US)" when its own extra is missing.
        if (locale != null) {
            val localeName = intent.getStringExtra("EXTRA_LOCALE_NAME") ?: "English(US)"
            viewModel.locale = locale
            viewModel.localeName = localeName
        }

        val paths = intent.getStringArrayListExtra("EXTRA_FILE_PATHS")
        if (paths != null) {
            // pendingItems acts as a once-only guard. The paths are stored and submitted only
            // while it is null, and any later intent carrying paths is ignored.
            if (viewModel.pendingItems == null) {
                viewModel.pendingItems = paths
                val snapshot = viewModel.itemsState.value
                // Submits the first two entries of the current items snapshot, so itemsState must
                // hold at least two items or the indexing throws.
                viewModel.submitItem(snapshot[0])
                viewModel.submitItem(snapshot[1])
            }
        }

        val fromStep = intent.getIntExtra("EXTRA_FROM", 0)
        // Because 0 is both the default and the "not set" value, an explicit EXTRA_FROM of 0
        // leaves the view model's step unchanged.
        if (fromStep != 0) {
            viewModel.step = fromStep
        }
    }

    override fun dispatchInsets(
        insets: Rect,
    ) {
        // The top inset goes on the header and the bottom inset on the root. Every other side
        // keeps its existing padding.
        binding.includeHead.root.setPadding(binding.includeHead.root.paddingLeft, insets.top, binding.includeHead.root.paddingRight, binding.includeHead.root.paddingBottom)
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, insets.bottom)
        super.dispatchInsets(insets)
    }

}
