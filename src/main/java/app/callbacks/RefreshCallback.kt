package app.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account2.AccountManager
import app.billing.BillingManager
import app.clone.MyVoiceFragment
import app.clone.loadMyVoices
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/**
 * Callbacks that refresh what a screen shows, chosen by kind: 16 hands the billing client's purchase
 * updates to BillingManager; 18 (MineFragment), 22 (UserInfoActivity) and 23 (WelcomeDialog) get the
 * result code of the page they opened and, once the user is signed in, refresh the user's state;
 * 19 is MyVoiceFragment's pull-to-refresh, which loads the user's voices again.
 */
class RefreshCallback(private val owner: Any, private val kind: Int) : ActivityResultCallback<Any?>, OnRefreshListener, PurchasesUpdatedListener {

    override fun onActivityResult(result: Any?) {
        if (result == Activity.RESULT_OK) (owner as LifecycleOwner).lifecycleScope.launch { AccountManager.refreshUserInfo() }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        with(owner as MyVoiceFragment) { lifecycleScope.launch { viewModel.loadMyVoices() } }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        (owner as BillingManager).purchaseResults.tryEmit(result to purchases)
    }
}
