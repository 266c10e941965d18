/*
 * Creates a new loading drawable on each call: a LoadingSpinnerDrawable with its default icon for
 * kind 0, and a LoadingDrawable for any other kind.
 */
package app.banner

import android.content.Context

import drawables.LoadingDrawable

internal class ViewFactory(
    val context: Context,
    kind: Int,
) : () -> Any {
    private val kind: Int = kind
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                LoadingSpinnerDrawable(context)
            }
            else -> {
                LoadingDrawable(context)
            }
        }
    }
}
