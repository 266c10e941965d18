package app.account

import androidx.lifecycle.e1_2
import app.event.EventTracker
import flow.n0
import flow.o0
import flow.t0

class LoginViewModel : e1_2() {

    val session = EventTracker(null)

    val stateFlow = t0.b<BindAccountState>(BindAccountEmailInputState)
    val uiState = o0(stateFlow)

    val eventChannel = t0.a<Int>(0, 0, null, 7)
    val eventFlow = n0(eventChannel)

    fun saveToken(token: String?){
        session.show(token)
    }

    fun setState(newState: BindAccountState){
        stateFlow.value = newState
    }
}
