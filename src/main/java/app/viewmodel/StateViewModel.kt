package app.viewmodel

import androidx.lifecycle.ViewModel
import app.flow.AuthStateFlow
import com.bumptech.glide.d_2
import app.util.CoroutineUtils
import flow.FlowFactory
import flow.ReadOnlyStateFlow

class StateViewModel : ViewModel() {
    var active = false

    val state = FlowFactory.create(AppServices.getFirstService())

    val readOnlyState = ReadOnlyStateFlow(state)

    /**
     * All three flows wrap the same readOnlyState, and only the integer argument tells them apart.
     */
    val loadingFlow = AuthStateFlow(readOnlyState, 18)

    val errorFlow = AuthStateFlow(readOnlyState, 19)

    val resultFlow = AuthStateFlow(readOnlyState, 20)

    /**
     * These four actions share readOnlyState and this view model, differing only in 0 to 3.
     */
    val clearAction = SwitchingFlow(readOnlyState, this, 0)

    val retryAction = SwitchingFlow(readOnlyState, this, 1)

    val refreshAction = SwitchingFlow(readOnlyState, this, 2)

    val dismissAction = SwitchingFlow(readOnlyState, this, 3)

    var started = true

    fun runInScope(block: (Any?) -> Any?) {
        // The block runs inside StateUpdateLambda together with this view model.
        val lambda = StateUpdateLambda(this, block)
        CoroutineUtils.launch(d_2.q(this), null, 0, lambda, 3)
    }
}
