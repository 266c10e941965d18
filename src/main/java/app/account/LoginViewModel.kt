package app.account

import androidx.lifecycle.e1_2
import app.event.EventTracker
import flow.n0
import flow.o0
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel : e1_2() {

    val session = EventTracker(null)

    val stateFlow = MutableStateFlow<BindAccountState>(BindAccountEmailInputState)
    val uiState = o0(stateFlow)

    val eventChannel = MutableSharedFlow<Int>(0, 0)
    val eventFlow = n0(eventChannel)

    fun saveToken(token: String?){
        session.show(token)
    }

    fun setState(newState: BindAccountState){
        stateFlow.value = newState
    }
}
