package oc

/** The obfuscated package `oc` is kotlinx.coroutines; these are the names of it that the tree calls. */

/** kotlinx.coroutines.CoroutineScope */
typealias e0_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineScope */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
