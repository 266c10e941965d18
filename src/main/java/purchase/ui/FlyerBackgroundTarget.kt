package purchase.ui

import android.graphics.drawable.Drawable
import com.melvaria.android.purchase.databinding.FragmentPurchaseFlyerBinding
import image.ImageTarget

internal class FlyerBackgroundTarget(
    private val fragment: PurchaseFlyerFragment
) : ImageTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable) {
        (fragment.getBinding() as FragmentPurchaseFlyerBinding).srv.setBackground(resource)
    }

    /**
     * Leaves the current background in place when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
