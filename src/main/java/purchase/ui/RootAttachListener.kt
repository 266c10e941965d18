/*
 * Shows a notification banner on the activity's root view when the watched view attaches.
 */
package purchase.ui

import android.view.View
import android.widget.FrameLayout
import app.banner.CallBack
import app.banner.NotificationBanner
import app.callbacks.DispatchLambda
import com.melvaria.android.purchase.recharge.ui.PurchaseActivity

class RootAttachListener(
    private val view: FrameLayout,
    private val activity: PurchaseActivity,
    private val sourceTag: String,
) : View.OnAttachStateChangeListener {

    // Shows the banner on the activity root once, after the view is attached
    override fun onViewAttachedToWindow(attachedView: View) {
        // Removing itself first means later re-attachments never trigger another banner. The
        // banner goes on activity.vb.root, not on the watched view.
        view.removeOnAttachStateChangeListener(this)
        NotificationBanner(activity.vb.root, LayoutParamsFactory.LAYOUT_PARAMS_FACTORY, callBack = CallBack(DialogActionLambda.CONFIRM_ACTION), initialSettings = { DispatchLambda(3, activity, sourceTag)(it) }).show()
    }

    override fun onViewDetachedFromWindow(detachedView: View) {}
}
