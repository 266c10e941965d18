/*
 * Hosts the recharge flow. On first creation it pushes a RechargeInputFragment with the requested
 * input form onto the back stack, and if a message extra was passed it shows that message in a
 * MessagePopup. Callers start it either through Launcher or through RechargeContract when they
 * want a result code back. A flow in PurchaseViewModel drives the loading indicator, and showing
 * and dismissing it are forwarded to a LoadingDelegate.
 */
package com.melvaria.android.purchase.recharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.core.view.doOnAttach
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseBindingActivity
import com.melvaria.android.purchase.databinding.ActivityPurchaseBinding
import com.melvaria.base.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import purchase.PurchaseBackStackListener
import purchase.PurchaseMessageContent
import purchase.PurchasePopupOption
import purchase.PurchasePopupSetup
import purchase.RechargeInputFragment
import ui.LoadingDelegate
import ui.LoadingHost
import ui.MessagePopup

class PurchaseActivity : BaseBindingActivity<ActivityPurchaseBinding>(), LoadingHost {

    companion object {
        /**
         * Input form used when the launching intent carries no EXTRA_INPUT_FORM.
         */
        const val DEFAULT_INPUT_FORM = 0
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, inputForm: Int, message: String?) {
            context.startActivity(
                Intent(context, PurchaseActivity::class.java)
                    .putExtra("EXTRA_INPUT_FORM", inputForm)
                    .putExtra("EXTRA_INPUT_MESSAGE", message)
            )
        }
    }

    /**
     * Passes only the input form, so no message popup appears, and hands back the raw result code
     * while leaving the returned intent unread.
     */
    class RechargeContract : ActivityResultContract<Int, Int>() {
        override fun createIntent(context: Context, input: Int): Intent =
            Intent(
                context,
                PurchaseActivity::class.java
            ).putExtra("EXTRA_INPUT_FORM", input)

        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }

    /**
     * Receives every show and dismiss call made through LoadingHost.
     */
    private val helper = LoadingDelegate()

    override fun initView(savedInstanceState: Bundle?) {
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // and back stack itself, so adding again would stack a duplicate, and the popup is not
        // shown a second time.
        if (savedInstanceState == null) {
            val inputForm = intent.getIntExtra("EXTRA_INPUT_FORM", DEFAULT_INPUT_FORM)
            supportFragmentManager.commit {
                setCustomAnimations(
                    R.anim.right_in,
                    R.anim.left_out,
                    R.anim.left_in,
                    R.anim.right_out,
                )
                add(
                    vb.container.id,
                    RechargeInputFragment::class.java,
                    bundleOf("EXTRA_INPUT_FORM" to inputForm),
                    null
                )
                // The first fragment is recorded in the back stack as well, so a back press pops
                // it through the fragment manager and the listener below sees that change.
                addToBackStack(RechargeInputFragment::class.simpleName)
            }
            intent.getStringExtra("EXTRA_INPUT_MESSAGE")?.let { message ->
                vb.root.doOnAttach {
                    MessagePopup.show(
                        MessagePopup(
                            vb.root,
                            PurchasePopupSetup,
                            MessagePopup.Option(PurchasePopupOption),
                            PurchaseMessageContent(this, message)
                        )
                    )
                }
            }
        }
        // Registered on every creation, including recreation, because listeners are not restored
        // with the fragment state.
        val backStackListener = PurchaseBackStackListener(this)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        val viewModel = ViewModelProvider(this)[PurchaseViewModel::class.java]
        lifecycleScope.launch {
            // collectLatest cancels the running block when a new value arrives, so a true emitted
            // within 500 ms of a false cancels that pending dismiss and the indicator stays up.
            viewModel.skipDelay.flow.collectLatest {
                if (it) {
                    this@PurchaseActivity.showLoading()
                } else {
                    // Keeps the indicator up for another 500 ms after the flow turns false.
                    delay(500)
                    this@PurchaseActivity.dismissLoading()
                }
            }
        }
    }

    override fun Context.showLoading() {
        // with(helper) brings the delegate's own Context extension into scope, and the same
        // Context receiver is passed through unchanged.
        with(helper) { this@showLoading.showLoading() }
    }

    override fun Context.dismissLoading() {
        with(helper) { this@dismissLoading.dismissLoading() }
    }

}
