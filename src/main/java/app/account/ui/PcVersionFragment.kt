/*
 * Shows the PC version page with a back button and a button that copies the desktop download link.
 * It loads no data, so the base view model only meets BaseFragment's type.
 */
package app.account.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Rect
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.e1_2
import app.base.BaseFragment
import app.util.showTextDefault
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.user.R
import com.melvaria.android.user.databinding.FragmentPcVersionBinding

/** The PC version page (UserInfo code 11): how to get the desktop app, with its download link to copy. */
class PcVersionFragment : BaseFragment<FragmentPcVersionBinding, e1_2>() {

    override fun createViewModel(): e1_2 = ViewModelProviderHelper(this).getViewModel(e1_2::class.java)

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Back goes through the dispatcher, so any registered back callbacks run before the page
        // closes.
        binding.includeHead.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.includeHead.tvTitle.text = getString(R.string.mine_pc_version)
        binding.btnCopyLink.setOnClickListener {
            // The app name string is only the clip's label, and the link is the copied text.
            val clip = ClipData.newPlainText(getString(R.string.pc_app_name), getString(R.string.pc_download_link))
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.setPrimaryClip(clip)
            showTextDefault(getString(com.melvaria.common.R.string.copy_success))
        }
    }

    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        // The top and bottom insets become padding so the page clears the system bars.
        binding.root.setPadding(binding.root.paddingLeft, insets.top, binding.root.paddingRight, insets.bottom)
    }
}
