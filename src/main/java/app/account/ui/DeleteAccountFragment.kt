/*
 * Runs account deletion: the user requests a code, types it, and submits it to the activity-scoped
 * AccountViewModel. Listeners and the countdown timer are DeleteAccountLambda or ClickDispatcher
 * objects keyed by case numbers. This fragment holds the state they share: countdownSeconds, the
 * timer and the lazily built KeyboardPopupWindow. onViewReady shows that window, and onDestroyView
 * hides it after closing the timer.
 */
package app.account.ui

import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account2.AccountManager
import app.base.BaseFragment
import app.flow.ProviderLambda
import app.media2.KeyboardPopupWindow
import app.media2.LoopTimer
import app.voice2.ViewModelProviderHelper
import click.DebouncedClickListener
import com.melvaria.android.user.R
import com.melvaria.android.user.databinding.FragmentDeleteAccountBinding
import com.melvaria.common.ui.CommonDialog
import app.util.CoroutineUtils
import share.toast.PlatformShareUtil
import share.toast.TextRequest
import spannable.applyStyle

/**
 * Account deletion fragment.
 *
 * Collects verification code and performs deletion via AccountViewModel, handling
 * rate-limiting, keyboard inset adaptation, and result dialogs.
 */
class DeleteAccountFragment : BaseFragment<FragmentDeleteAccountBinding, AccountViewModel>() {

    /**
     * The handler is DeleteAccountLambda case 3, which receives this LoopTimer and counts
     * countdownSeconds down.
     */
    val countdownTimer: LoopTimer = LoopTimer(
        1000L,
        DeleteAccountLambda(this, 3)
    )

    /**
     * Built on first access by ProviderLambda case 24; both uses cast it to KeyboardPopupWindow,
     * so the provider must return that type.
     */
    val ticker: Lazy<Any?> = lazy(ProviderLambda(this, 24))

    /**
     * Case 3 subtracts one per call; reaching 0 stops the timer and restores the get-code label.
     */
    var countdownSeconds: Int = 60

    companion object {
        /**
         * A companion value, so one copy is shared by every instance in the process. At its start
         * value of 0 the first request passes the time check, since 0 + 60000 is far below any
         * current clock reading.
         */
        var lastSendTime = 0L
        const val zero = 0

        fun submitVerifyCode(caller: DeleteAccountFragment) {
            CoroutineUtils.launch(caller.viewModel.viewModelScope) {
                val result = caller.viewModel.deleteAccount(caller.binding.etVerifyCode.text.toString())
                // deleteAccount suspends, so the fragment may be detached or its view gone when it
                // returns, and requireContext would then throw.
                if (!caller.isAdded || caller.view == null) return@launch null
                // Codes other than 611 to 614 get no handling here.
                when (result) {
                    // 611 and 612 both show a try-again dialog whose positive button (case 4 or 5)
                    // resubmits. Only the close action differs: 612's case 6 dispatches result 9.
                    611 -> {
                        CommonDialog(caller.requireContext()).apply {
                            disableCancel()
                            setTitleRes(com.melvaria.common.R.string.title_dialog_try_again)
                            positiveResId = com.melvaria.common.R.string.try_again
                            onPositiveListener = DeleteAccountLambda(caller, 4)
                            onCloseListener = ActionLambda.ACTION_4
                        }.show()
                    }

                    612 -> {
                        CommonDialog(caller.requireContext()).apply {
                            disableCancel()
                            setTitleRes(com.melvaria.common.R.string.title_dialog_try_again)
                            positiveResId = com.melvaria.common.R.string.try_again
                            onPositiveListener = DeleteAccountLambda(caller, 5)
                            onCloseListener = DeleteAccountLambda(caller, 6)
                        }.show()
                    }

                    613 -> {
                        caller.binding.tvError.text = caller.getString(R.string.error_invalid_code)
                        caller.binding.tvError.visibility = android.view.View.VISIBLE
                    }

                    614 -> {
                        PlatformShareUtil.show(TextRequest().apply {
                            content = caller.getString(R.string.hint_delete_account_error_for_subscription)
                            type = 1
                        })
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer.close()
        (ticker.value as KeyboardPopupWindow).hide()
    }

    override fun dispatchWindowInsets(windowInsets: Rect) {
        // Insets replace the top and bottom padding before super runs; left and right padding are
        // kept.
        binding.root.setPadding(
            binding.root.paddingLeft,
            windowInsets.top,
            binding.root.paddingRight,
            windowInsets.bottom
        )
        super.dispatchWindowInsets(windowInsets)
    }

    override fun createViewModel(): AccountViewModel {
        return ViewModelProviderHelper(requireActivity()).get(AccountViewModel::class.java)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        (ticker.value as KeyboardPopupWindow).show()
        binding.includeHead.ivBack.setOnClickListener(ClickDispatcher(this, 0))
        binding.includeHead.tvTitle.text = getString(R.string.title_delete_account)
        binding.tvContent1.text = getString(R.string.delete_account_1).applyStyle(ActionLambda.ACTION_0)
        binding.tlConfirmEmail.text = getString(R.string.title_confirm_email).applyStyle(ActionLambda.ACTION_1)

        // Refills the email on every account change.
        CoroutineUtils.launch(CoroutineUtils.lifecycleScope(viewLifecycleOwner)) {
            // The scope comes from viewLifecycleOwner, which matches the lifetime of the views
            // that binding refers to.
            AccountManager.accountState.collect {
                binding.tvConfirmEmail.text = AccountManager.getCurrentEmail()
            }
        }

        binding.etVerifyCode.addTextChangedListener(VerifyCodeTextWatcher(this))
        binding.tvGetVerifyCode.setOnClickListener(
            DebouncedClickListener(
                400,
                DeleteAccountLambda(this, 0)
            )
        )
        binding.btnCancel.setOnClickListener(ClickDispatcher(this, 1))
        binding.btnDeleteAccount.setOnClickListener(ClickDispatcher(this, 2))
    }
}
