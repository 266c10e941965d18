package com.bumptech.glide

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** The library calls that the obfuscated name `com.bumptech.glide.c_2` stands for. */
object c_2 {
    /** bundleOf(pairs) */
    @JvmStatic
    fun e(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** owner.repeatOnLifecycle(state, block) */
    @JvmStatic
    suspend fun G(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Any?) =
        owner.repeatOnLifecycle(state) { block() }
}
