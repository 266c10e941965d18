package launcher

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity

/**
 * Opens the purchase screen with the extras it reads: page type 1 is the purchase page with the
 * preferred benefit, any other the flyer; a message is shown on it as a banner.
 */
object PurchaseLauncher {
    fun launch(inputForm: Int, pageType: Int, activity: FragmentActivity, preferBenefit: String?, message: String?) {
        activity.startActivity(
            Intent(activity, PurchaseActivity::class.java)
                .putExtra("EXTRA_INPUT_FORM", inputForm)
                .putExtra("EXTRA_INPUT_PAGE_TYPE", pageType)
                .putExtra("PURCHASE_PREFER_BENEFIT", preferBenefit)
                .putExtra("PURCHASE_INPUT_MESSAGE", message)
        )
    }
}
