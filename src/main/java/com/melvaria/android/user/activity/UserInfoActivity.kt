/*
 * Hosts the user-info screens and their fragment transitions. On setup, an int extra under
 * "USER_ACTION_KEY" other than -1 is forwarded to the AccountViewModel obtained from
 * actionHandler. A back-stack listener and three collectors, each given this activity, are then
 * registered. applyTransitionAnimations picks enter and exit animations from the current
 * back-stack depth, and resultLauncher is registered as a field so it exists before the activity
 * starts.
 */
package com.melvaria.android.user.activity

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.banner.LoadingDialogController
import app.account.AccountViewModel
import app.callbacks.RefreshCallback
import app.flow.ProviderLambda
import app.navigation.UserInfoBackStackListener
import app.contract.ResultContract
import account.ui.UserInfoEventCollector
import account.ui.UserInfoRefreshCollector
import account.ui.UserInfoStartedCollector
import com.melvaria.android.user.databinding.ActivityUserInfoBinding
import com.melvaria.base.R
import com.melvaria.base.android.BaseActivity
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    companion object {
        const val DEFAULT_TOP_INSET = 0
    }

    internal val helper = LoadingDialogController(1)

    fun Context.showLoadingDialog() {
        helper.show(this)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        intent?.let {
            val action = it.getIntExtra("USER_ACTION_KEY", -1)
            if (action == -1) return@let
            // Reading value creates the handler on first use; the cast throws if it is not an
            // AccountViewModel.
            val viewModel = actionHandler.value as AccountViewModel
            viewModel.dispatchResult(action, null)
        }
        supportFragmentManager
            .addOnBackStackChangedListener(UserInfoBackStackListener(this, 1))
        lifecycleScope.launch(block = UserInfoEventCollector(this@UserInfoActivity))
        lifecycleScope.launch(block = UserInfoStartedCollector(this@UserInfoActivity))
        lifecycleScope.launch(block = UserInfoRefreshCollector(this@UserInfoActivity))
    }

    fun applyTransitionAnimations(
        transaction: FragmentTransaction,
        manager: FragmentManager
    ) {
        // The arguments run enter, exit, pop-enter, pop-exit. With an empty back stack the new
        // fragment enters with idle; once any entry exists it slides in with right_in and pops out
        // with right_out.
        val stackCount = manager.backStackEntryCount
        if (stackCount == 0) {
            transaction.setCustomAnimations(
                R.anim.idle,
                R.anim.left_out,
                R.anim.left_in,
                R.anim.idle,
            )
        } else {
            transaction.setCustomAnimations(
                R.anim.right_in,
                R.anim.left_out,
                R.anim.left_in,
                R.anim.right_out,
            )
        }
    }

    /**
     * The lazy delegate builds the handler only when value is first read, as setupContent does
     * when an action extra is present.
     */
    internal val actionHandler = lazy(ProviderLambda(this, 23))

    val resultLauncher =
        registerForActivityResult(ResultContract(9), RefreshCallback(this, 22))
}
