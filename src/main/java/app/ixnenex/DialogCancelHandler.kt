/*
 * Branch 0 dismisses a CommonDialog and reports false to the callback; other branches hand a
 * throwable to the callback and keep the returned throwable only when messages match.
 */
package app.ixnenex

import com.melvaria.common.ui.CommonDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class DialogCancelHandler(
    val branch: Int,
    val callback: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val branch = this.branch
        val callback = this.callback
        when (branch) {
            0 -> {
                val dialog = value as CommonDialog
                dialog.dismiss()
                callback.invoke(false)
                return Unit
            }
            else -> {
                val e = value as Throwable
                return try {
                    val mapped = callback.invoke(e) as Throwable
                    // Example: e.message "timeout" and mapped.message "timeout" returns mapped; a
                    // message differing from both e.message and e.toString() gives null.
                    if (e.message != mapped.message && mapped.message != e.toString()) null else mapped
                } catch (failure: Throwable) {
                    // A callback that throws or returns a non-Throwable also yields null.
                    null
                }
            }
        }
    }
}
