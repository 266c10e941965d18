/*
 * Hosts the purchase flow in a fragment container. start() puts the entry form and an optional
 * message into the intent. On first creation, setupContent adds either PurchaseFragment (page type
 * 1) or the flyer fragment with slide animations and puts it on the back stack. It then shows the
 * message in a banner, waiting for the root view to attach if needed. On every creation it
 * registers a back-stack listener and launches a loader coroutine tied to the keyed purchase view
 * model.
 */
package com.melvaria.android.purchase.recharge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.purchase3.PurchaseViewModel as RechargeViewModel
import app.callbacks.DispatchLambda
import com.melvaria.android.purchase.databinding.ActivityPurchaseBinding
import com.melvaria.base.R
import com.melvaria.base.android.BaseActivity
import app.voice2.ViewModelProviderHelper
import app.banner.CallBack
import app.banner.LoadingDialogController
import app.banner.NotificationBanner
import kotlinx.coroutines.launch
import recharge.BackStackListener
import purchase.ui.DialogActionLambda
import purchase.ui.LayoutParamsFactory
import purchase.ui.PurchaseActivityLoader
import purchase.ui.PurchaseFlyerFragment
import purchase.ui.PurchaseFragment
import purchase.ui.RootAttachListener

/** Host screen for paged purchase entry points such as the flyer flow. */
class PurchaseActivity : BaseActivity<ActivityPurchaseBinding>() {

    companion object {
        /** Opens the flyer page (no page type) with the entry form; a message is shown as a banner. */
        @JvmStatic
        fun start(context: Context, inputForm: Int, message: String?) {
            context.startActivity(
                Intent(context, PurchaseActivity::class.java)
                    .putExtra("EXTRA_INPUT_FORM", inputForm)
                    .putExtra("PURCHASE_INPUT_MESSAGE", message)
            )
        }
    }

    internal val contextHelper = LoadingDialogController(1)

    fun Context.attachContext() {
        contextHelper.dismiss(this)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val preference = intent.getIntExtra("EXTRA_INPUT_FORM", 0)
            // Defaults to 0 when the extra is missing. start() never sets it, so its callers
            // always get the flyer page.
            val page = intent.getIntExtra("EXTRA_INPUT_PAGE_TYPE", 0)
            supportFragmentManager.beginTransaction().run {
                // Slide animations for the fragment transitions.
                val enter = R.anim.right_in
                val exit = R.anim.left_out
                val popEnter = R.anim.left_in
                val popExit = R.anim.right_out
                setCustomAnimations(enter, exit, popEnter, popExit)
                // Only 1 selects PurchaseFragment, which also gets the preferred benefit; any
                // other value falls through to the flyer fragment.
                if (page == 1) {
                    add(
                        binding.container.id,
                        PurchaseFragment::class.java,
                        bundleOf(
                            "EXTRA_INPUT_FORM" to preference,
                            "PURCHASE_PREFER_BENEFIT" to intent.getStringExtra("PURCHASE_PREFER_BENEFIT")
                        )
                    )
                } else {
                    add(binding.container.id, PurchaseFlyerFragment::class.java, bundleOf("EXTRA_INPUT_FORM" to preference))
                }
                // Both branches use PurchaseFragment's simple name as the back-stack entry name.
                addToBackStack(PurchaseFragment::class.simpleName)
                commit()
                // The banner is read inside the first-creation branch, so it is not shown again
                // after recreation.
                val purchaseInputMessage = intent.getStringExtra("PURCHASE_INPUT_MESSAGE")
                if (purchaseInputMessage != null) {
                    // Show the banner once the root view is attached to the window.
                    if (binding.root.isAttachedToWindow) {
                        NotificationBanner((binding.root), LayoutParamsFactory.LAYOUT_PARAMS_FACTORY, callBack = CallBack(DialogActionLambda.CONFIRM_ACTION), initialSettings = { DispatchLambda(3, this@PurchaseActivity, purchaseInputMessage)(it) }).show()
                    } else {
                        // The banner is deferred until the root is attached.
                        binding.root.addOnAttachStateChangeListener(RootAttachListener(binding.root, this@PurchaseActivity, purchaseInputMessage))
                    }
                }
            }
        }
        // Registered outside the first-creation check, so the listener is attached on every
        // creation.
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this, 0))

        val purchaseViewModel = ViewModelProviderHelper(this).getWithKey(RechargeViewModel::class.java, "purchase")

        lifecycleScope.launch(block = PurchaseActivityLoader(purchaseViewModel, this))

    }
}
