/*
 * Shows the successful-cancellation message using the AccountViewModel scoped to the activity,
 * shared with other fragments of that activity. The header back icon and the OK button share one
 * action, DispatchLambda case 26 behind a DebouncedClickListener.
 */
package app.account.ui

import android.graphics.Rect
import android.os.Bundle
import app.account.AccountViewModel
import app.base.BaseFragment
import app.flow.DispatchLambda
import app.voice2.ViewModelProviderHelper
import click.DebouncedClickListener
import com.melvaria.android.user.R
import com.melvaria.android.user.databinding.FragmentDeleteAccountSuccessBinding
import spannable.applyStyle

class DeleteAccountSuccessFragment : BaseFragment<FragmentDeleteAccountSuccessBinding, AccountViewModel>() {

    override fun dispatchWindowInsets(windowInsets: Rect) {
        super.dispatchWindowInsets(windowInsets)
        // Unlike DeleteAccountFragment, super runs first; only the top and bottom padding come
        // from the insets, and left and right are kept.
        binding.root.setPadding(binding.root.paddingLeft, windowInsets.top, binding.root.paddingRight, windowInsets.bottom)
    }

    override fun createViewModel(): AccountViewModel {
        return ViewModelProviderHelper(requireActivity()).get(AccountViewModel::class.java)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        binding.includeHead.ivBack.setOnClickListener(DebouncedClickListener(400, DispatchLambda(this, 26)))
        binding.includeHead.tvTitle.text = getString(R.string.title_delete_account)
        binding.tvSuccessfulCancellation.text = getString(R.string.successful_cancellation).applyStyle(ActionLambda.ACTION_5)
        binding.btnOk.setOnClickListener(DebouncedClickListener(400,DispatchLambda(this, 26)))
    }
}
