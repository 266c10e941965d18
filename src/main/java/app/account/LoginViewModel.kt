/*
 * Holds the bind-account screen state, which starts at email input, plus an event stream that the
 * login coroutines emit into.
 */
package app.account

import androidx.lifecycle.e1_2
import app.event.EventTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel : e1_2() {

    val session = EventTracker(null)

    val stateFlow = MutableStateFlow<BindAccountState>(BindAccountEmailInputState)
    val uiState = stateFlow.asStateFlow()

    /**
     * It has no replay and no buffer: emit waits for the current collectors, and a value emitted
     * while none are collecting is dropped.
     */
    val eventChannel = MutableSharedFlow<Int>(0, 0)
    val eventFlow = eventChannel.asSharedFlow()

    fun saveToken(token: String?){
        session.show(token)
    }

    fun setState(newState: BindAccountState){
        stateFlow.value = newState
    }
}
