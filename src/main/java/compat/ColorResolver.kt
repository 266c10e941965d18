/*
 * Each method hands straight on to ContextCompat, so all three colour names give the same colour
 * for the same id.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** ContextCompat's colour and service look-ups under the names the callers use. */
object ColorResolver {
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    fun resolveColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    fun resolve(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * May return null when the id resolves to no colour state list.
     */
    fun getColorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

    /**
     * Null when the context offers no service of that class.
     */
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)
}
