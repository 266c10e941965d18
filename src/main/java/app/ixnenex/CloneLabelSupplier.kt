package app.ixnenex

import android.text.SpannedString
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity

/** The recording page's clone button labels: kind 0 starts cloning, kind 1 records the take again. */
class CloneLabelSupplier(private val activity: AddIxneNexActivity, private val kind: Int) : () -> SpannedString {
    override fun invoke() = SpannedString(activity.getString(if (kind == 0) R.string.start_cloning else com.melvaria.common.R.string.all_over_again))
}
