/*
 * Hosts the main screen around a lazily built HomeViewModel, two activity-result launchers, a
 * GeneratingTTSDialog and a FragmentQueue over the support fragment manager. setupContent launches
 * a group of collector coroutines in lifecycleScope and starts a LoopTimer tied to that scope.
 * Back presses go through controller.runOrQueue, and onStart drains the controller's pending
 * blocks through UiCallbacks.invokeFunction. Lottie dialog requests are forwarded to a
 * LottieDialogController, and a "page_flags" intent extra selects an item in the controller.
 */
package com.melvaria.android.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.banner.CallBack
import app.banner.LoadingDialogController
import app.banner.LottieDialogController
import app.banner.LottieDialogHost
import app.banner.NotificationBanner
import app.banner.ViewSettings
import app.callbacks.DispatchLambda
import app.media2.LoopTimer
import app.ui.ActivityCollectCoroutine
import app.ui.DefaultParamsFactory
import app.ui.HomeViewModel
import app.ui.RegisterSuccessCollector
import app.ui.InitDataLambda
import app.ui.MainActivityAction
import app.ui.MainActivityCollectLambda
import app.ui.MainActivityCollectLambda2
import app.ui.MainActivityCollector
import app.ui.MainActivityFlowCollector
import app.ui.MainActivityFlowLambda
import app.ui.MainActivityFlowLambda2
import app.ui.MainActivityResultCallback
import app.ui.PrivacyStartupLambda
import app.ui.UiCallbacks
import app.contract.ResultContract
import com.melvaria.android.databinding.ActivityMainBinding
import com.melvaria.base.android.BaseActivity
import com.melvaria.base.util.FragmentQueue
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>(), LottieDialogHost {

    internal val contextHelper = LoadingDialogController(1)
    private val delegate = LottieDialogController()
    /**
     * The context this is called on is passed to the loading dialog controller's dismiss.
     */
    fun Context.bindContext() {
        contextHelper.dismiss(this)
    }

    override fun Context.show(
        assetsName: String,
        isRepeat: Boolean,
        intercept: Boolean,
        alpha: Float,
        translucent: Boolean,
        label: CharSequence?
    ) {
        with(delegate) {
            // this@show passes the caller's context, not the activity, as the receiver of
            // the delegate's extension.
            this@show.show(
                assetsName,
                isRepeat,
                intercept,
                alpha,
                translucent,
                label
            )
        }
    }

    /**
     * The two casts are unchecked, so a factory or lambda whose real types differ would only fail
     * when the banner uses them.
     */
    fun showOverlay(message: String) {
        @Suppress("UNCHECKED_CAST")
        NotificationBanner(
            binding.root,
            DefaultParamsFactory.LAYOUT_PARAMS_FACTORY as () -> ViewGroup.LayoutParams,
            callBack = CallBack(),
            initialSettings = DispatchLambda(16, this, message) as (ViewSettings) -> Unit
        ).show()
    }

    /**
     * Built on first read by MainActivityAction; because the cast is unchecked, a wrong return
     * type surfaces only at that first read.
     */
    @Suppress("UNCHECKED_CAST")
    val controller: HomeViewModel by lazy(MainActivityAction(this, 3) as () -> HomeViewModel)

    /**
     * Assigned at the start of setupContent, so it is null before then.
     */
    var ttsDialog: GeneratingTTSDialog? = null

    /**
     * Both launchers are registered while the activity is being constructed, as the Activity
     * Result API requires registration before the activity reaches STARTED.
     */
    val voiceoverLauncher = registerForActivityResult(ResultContract(8), MainActivityResultCallback(this, 0))

    val resultLauncher = registerForActivityResult(ResultContract(5), MainActivityResultCallback(this, 1))

    /**
     * Reading this before setupContent assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentQueue: FragmentQueue

    override fun onBackPressed() {
        // The default back handling is handed over as a block, so whether and when it runs is
        // decided by runOrQueue.
        controller.runOrQueue { super.onBackPressed() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 stands for a missing extra: page_flags = 2 calls selectItem(2), while an intent
        // without the extra changes nothing.
        intent.getIntExtra("page_flags", -1).apply {
            if (this != -1) {
                controller.selectItem(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 执行生命周期开始后的任务
        val block = UiCallbacks.invokeFunction
        val tasks = controller.pendingActions.pendingBlocks
        // The count is read before polling, so tasks queued while the loop runs cannot keep it
        // going; removeFirstOrNull() returns null when empty, which is skipped.
        var size = tasks.size
        while (size-- > 0) {
            tasks.removeFirstOrNull()?.let { block.invoke(it) }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        ttsDialog = GeneratingTTSDialog(this)

        lifecycleScope.launch(block = InitDataLambda())

        // onResult(1, null) is sent only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            controller.onResult(1, null)
        }

        lifecycleScope.launch(block = ActivityCollectCoroutine(this))

        // 创建队列
        val queue = FragmentQueue(supportFragmentManager)
        // The coroutine gets the queue as an argument, so it does not depend on the fragmentQueue
        // field being set yet.
        lifecycleScope.launch(block = PrivacyStartupLambda(queue, this))
        fragmentQueue = queue

        // Each collector receives the activity and is cancelled together with lifecycleScope when
        // the activity is destroyed.
        lifecycleScope.launch(block = MainActivityCollectLambda(this))
        lifecycleScope.launch(block = MainActivityCollectLambda2(this))
        lifecycleScope.launch(block = MainActivityCollector(this))
        lifecycleScope.launch(block = MainActivityFlowCollector(this))
        lifecycleScope.launch(block = MainActivityFlowLambda(this))
        lifecycleScope.launch(block = MainActivityFlowLambda2(this))
        lifecycleScope.launch(block = RegisterSuccessCollector(this))
        // The timer is closed when the activity is destroyed (its lifecycleScope ends then).
        LoopTimer(20000L, app.flow.DispatchLambda(this, 13)::invoke).apply { lifecycleScope.coroutineContext.job.invokeOnCompletion { close() } }.start()
    }

    companion object {
        /** Request code of the in-app update flow (AppUpdateCheckLambda; the same 22 DispatchLambda starts it with). */
        const val FLAG = 22

        /** Closes the text editor that MainActivityAction kind 0 put on the back stack. */
        fun handleAction(activity: MainActivity) {
            // popBackStack is asynchronous: the pop is queued and runs when the fragment manager
            // next executes its pending transactions.
            activity.supportFragmentManager.popBackStack()
        }
    }
}
