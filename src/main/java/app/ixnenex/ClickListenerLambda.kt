/*
 * Turns a View click into an adapter callback for one item: clickKind 0 calls onPrimaryClick, any
 * other value calls onSecondaryClick.
 */
package app.ixnenex

import android.view.View

class ClickListenerLambda(private val handlers: CloneFileAdapter, private val item: CloneLogBean, private val clickKind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (clickKind) {
            0 -> handlers.onPrimaryClick.invoke(item)
            else -> handlers.onSecondaryClick.invoke(item)
        }
    }
}
