/*
 * Binds the invite page's four controls to InviteClickLambda by index and loads the invite code in
 * the fragment's lifecycle scope, so the request ends with the fragment.
 */
package app.account.ui

import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.e1_2
import androidx.lifecycle.lifecycleScope
import app.account2.AccountManager
import app.base.BaseFragment
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.user.databinding.FragmentInviteFriendBinding
import kotlinx.coroutines.launch

/** Invite friends (UserInfo code 10): the account's invite code, the store links and a QR code to share. */
class InviteFriendFragment : BaseFragment<FragmentInviteFriendBinding, e1_2>() {
    /**
     * Null until the request finishes, and it stays null when no account email is found.
     */
    var inviteCode: String? = null

    override fun createViewModel(): e1_2 = ViewModelProviderHelper(this).getViewModel(e1_2::class.java)

    override fun onViewReady(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(InviteClickLambda(this, 0)::invoke)
        binding.btnCopy.setOnClickListener(InviteClickLambda(this, 1)::invoke)
        binding.tvQrcode.setOnClickListener(InviteClickLambda(this, 2)::invoke)
        binding.tvLink.setOnClickListener(InviteClickLambda(this, 3)::invoke)
        lifecycleScope.launch {
            val email = AccountManager.getCurrentEmail() ?: return@launch
            // Only the second value of the returned pair is the code that is shown.
            inviteCode = AccountManager.generateInviteCode(email).second
            binding.tvCode.text = inviteCode
        }
    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        // Pads the root by the top and bottom insets so the content clears the status and
        // navigation bars.
        binding.root.setPadding(binding.root.paddingLeft, insets.top, binding.root.paddingRight, insets.bottom)
    }
}
