package app.ixnenex

import app.account2.AccountManager
import com.melvaria.common.reposity.bean.NewAccount
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

/** Waits until an account is signed in and puts it in [account]. */
internal class AccountWaitTask(private val account: Ref.ObjectRef<NewAccount?>) {
    suspend fun run() {
        account.element = AccountManager.accountState.first { it != null }
    }
}
