package app.account.ui

import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.e1_2
import app.base.BaseFragment
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.user.R
import com.melvaria.android.user.databinding.FragmentAboutBinding
import java.util.Calendar

class AboutFragment : BaseFragment<FragmentAboutBinding, e1_2>() {

    override fun createViewModel(): e1_2 = ViewModelProviderHelper(this).getViewModel(
        e1_2::class.java
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        binding.includeHead.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.includeHead.tvTitle.text = getFormattedString(R.string.mine_about)

        val versionName =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.tvVersion.text = getString(
            R.string.version_v, versionName
        )

        // The year comes from the device clock: any year at or below the fixed floor prints the
        // floor, so a clock set earlier still shows it, while later years print themselves.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        binding.tvCopyright.text = getString(
            R.string.copyright,
            if (year <= 2023) "2023" else year.toString()
        )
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
