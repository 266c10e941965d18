/*
 * Fragment variant of the activity requester: registers the contract on the fragment and pushes
 * each result into resultFlow for collectors.
 */
package app.base

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class FragmentResultRequester<I, O>(
    fragment: Fragment,
    contract: ActivityResultContract<I, O>
) {
    val resultFlow = MutableSharedFlow<O>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    /**
     * Registration must happen before the fragment is created, so construct this during fragment
     * initialization.
     */
    val launcher: ActivityResultLauncher<I> =
        fragment.registerForActivityResult(contract, ActivityResultCallback { result -> resultFlow.tryEmit(result) })
}
