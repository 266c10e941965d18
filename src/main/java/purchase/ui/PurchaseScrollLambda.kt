package purchase.ui

import androidx.core.widget.NestedScrollView

/** Marks the title bar activated once the page is scrolled away from the top. */
class PurchaseScrollLambda(private val fragment: PurchaseFragment, private val kind: Int) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.getBinding().includeHead.root.isActivated = scrollY > 0
    }
}
