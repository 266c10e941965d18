/*
 * Both names call ContextCompat.getDrawable and so give the same drawable for an id.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat.getDrawable under the names the callers use. */
object DrawableResolver {
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun resolveDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
