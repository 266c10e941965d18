/*
 * Glide target that paints each loaded image as the background of the srv view in the flyer
 * purchase screen's binding.
 */
package purchase.ui

import android.graphics.drawable.Drawable
import com.melvaria.android.purchase.databinding.FragmentPurchaseFlyerBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class FlyerBackgroundTarget(
    private val fragment: PurchaseFlyerFragment
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        (fragment.getBinding() as FragmentPurchaseFlyerBinding).srv.setBackground(resource)
    }

    /**
     * Clearing the load does nothing, so the last applied background stays on the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
