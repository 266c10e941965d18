/*
 * Shows the FAQ list with an adapter built on first access by ProviderLambda case 25 and cast to
 * FaqAdapter when attached in onViewReady. The header back icon and the exit button both pop the
 * back stack through BackClickListener. Its FaqViewModel is scoped to this fragment, not the
 * activity.
 */
package app.account.ui

import android.graphics.Rect
import android.os.Bundle
import app.account.FaqViewModel
import app.base.BaseFragment
import app.flow.ProviderLambda
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.user.R
import com.melvaria.android.user.databinding.FragmentFaqBinding

/**
 * Faq fragment.
 */
class FaqFragment : BaseFragment<FragmentFaqBinding, FaqViewModel>() {
    val faqAdapter: Lazy<Any?> = lazy(ProviderLambda(this, 25))

    override fun dispatchWindowInsets(windowInsets: Rect) {
        super.dispatchWindowInsets(windowInsets)
        // super runs before the insets replace the top and bottom padding.
        binding.root.setPadding(binding.root.paddingLeft, windowInsets.top, binding.root.paddingRight, windowInsets.bottom)
    }

    override fun createViewModel(): FaqViewModel {
        return ViewModelProviderHelper(this).get(FaqViewModel::class.java)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = faqAdapter.value as FaqAdapter
        binding.includeHead.ivBack.setOnClickListener(BackClickListener(this, 0))
        binding.includeHead.tvTitle.text = getString(R.string.mine_faq)
        binding.btnExit.setOnClickListener(BackClickListener(this, 1))
    }
}
