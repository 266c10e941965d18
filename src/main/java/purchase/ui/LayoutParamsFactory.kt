/*
 * Supplies full-width, content-height FrameLayout params with top gravity, through one shared
 * instance.
 */
package purchase.ui

import android.widget.FrameLayout

internal class LayoutParamsFactory : () -> FrameLayout.LayoutParams {
    override fun invoke(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(-1, -2, 48)
    }

    companion object {
        internal val LAYOUT_PARAMS_FACTORY = LayoutParamsFactory()
    }
}
