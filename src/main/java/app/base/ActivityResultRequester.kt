/*
 * Registers a result contract on the activity and forwards each delivered result into a shared
 * flow; callers launch through launcher and collect from resultFlow.
 */
package app.base

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ActivityResultRequester<I, O>(
    componentActivity: ComponentActivity,
    contract: ActivityResultContract<I, O>
) {
    /**
     * With no replay, a result emitted while nothing is collecting is lost.
     */
    val resultFlow = MutableSharedFlow<O>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val launcher: ActivityResultLauncher<I> =
        componentActivity.registerForActivityResult(contract, ActivityResultCallback { result -> resultFlow.tryEmit(result) })
}
