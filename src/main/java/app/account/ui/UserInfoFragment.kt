/*
 * Shows the signed-in account screen. Back, logout, change-password and delete-account clicks go
 * through 400 ms debounced ViewActionHandler instances told apart by codes 0, 2, 3 and 4. A long
 * press on the email row has its own listener. Account changes stream from
 * AccountManager.accountFlow and are rendered by UserInfoCollector while the view exists.
 */
package app.account.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.AccountViewModel
import app.account2.AccountManager
import app.base.BaseFragment
import app.voice2.ViewModelProviderHelper
import click.DebouncedClickListener
import com.melvaria.android.user.databinding.FragmentUserInfoBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserInfoFragment : BaseFragment<FragmentUserInfoBinding, AccountViewModel>() {

    /**
     * The ViewModel is scoped to the activity, so fragments in the same activity share one
     * AccountViewModel instance.
     */
    override fun createViewModel(): AccountViewModel = ViewModelProviderHelper(
        requireActivity()
    ).getViewModel(AccountViewModel::class.java)

    override fun onViewReady(savedInstanceState: Bundle?) {
        binding.includeHead.ivBack.setOnClickListener(
            DebouncedClickListener(400, ViewActionHandler(this, 0))
        )
        binding.btnLogout.setOnClickListener(DebouncedClickListener(400, ViewActionHandler(this, 2)))
        binding.llChangePwd.setOnClickListener(DebouncedClickListener(400, ViewActionHandler(this, 3)))
        binding.btnDeleteAccount.setOnClickListener(DebouncedClickListener(400, ViewActionHandler(this, 4)))
        binding.llEmail.setOnLongClickListener(EmailLongClickListener(this))
        // When isCurrentEmail is true, delete keeps its layout space as INVISIBLE, while
        // change-password is removed from layout as GONE.
        if (AccountManager.isCurrentEmail()) {
            binding.btnDeleteAccount.setVisibility(View.INVISIBLE)
            binding.llChangePwd.setVisibility(View.GONE)
        }
        // collectLatest cancels the previous UserInfoCollector run when a new account value
        // arrives; collection ends with the view's lifecycleScope.
        viewLifecycleOwner.lifecycleScope.launch {
            AccountManager.accountFlow.collectLatest(UserInfoCollector(this@UserInfoFragment))
        }
    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        binding.root.setPadding(
            binding.root.paddingLeft,
            insets.top,
            binding.root.paddingRight,
            insets.bottom
        )
    }

    companion object {
        const val zero = 0
    }
}
