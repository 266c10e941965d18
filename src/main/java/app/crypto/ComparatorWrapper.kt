/*
 * Wraps a delegate as a Comparator over nullable values, and picks how to read that delegate from
 * the kind fixed at construction. The delegate is cast again on every compare call. A delegate
 * whose type doesn't match its kind therefore throws ClassCastException only when a comparison
 * runs, not when the wrapper is built.
 */
package app.crypto

import androidx.credentials.webauthn.Cbor
import java.io.Serializable
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Kinds 0 and 1 delegate to a two-argument function; any other kind orders byte arrays through Cbor.
class ComparatorWrapper(private val delegate: Any,
                        private val kind: Int) : Comparator<Any?> {

    override fun compare(
        o1: Any?,
        o2: Any?
    ): Int {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as Function2<Any?, Any?, Any?>
                (function.invoke(o1, o2) as Number).toInt()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function = delegate as Function2<Any?, Any?, Any?>
                (function.invoke(o1, o2) as Number).toInt()
            }
            else -> {
                // The comparator is read from the ref's element on each call, so assigning a new
                // element changes the order used by later comparisons.
                @Suppress("UNCHECKED_CAST")
                val comp = delegate as Ref.ObjectRef<Comparator<ByteArray>>
                @Suppress("UNCHECKED_CAST")
                comp.element.compare(o1 as ByteArray, o2 as ByteArray)
            }
        }
    }
}
