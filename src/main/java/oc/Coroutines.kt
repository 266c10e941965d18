package oc

import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

/** The obfuscated package `oc` is kotlinx.coroutines; these are the names of it that the tree calls. */

/** kotlinx.coroutines.CoroutineScope */
typealias e0_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineScope */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** The CoroutineScope factories. */
object f0_2 {
    /** CoroutineScope(context) */
    @JvmStatic
    fun a(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** MainScope() */
    @JvmStatic
    fun b(): kotlinx.coroutines.CoroutineScope = MainScope()
}

/** kotlinx.coroutines.delay */
object n0 {
    /** delay(timeMillis) */
    @JvmStatic
    suspend fun a(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
