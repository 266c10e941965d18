package app.ixnenex

import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

// Branch 0 of CloneTripleLambda (the lambdas R8 merged into one class), apart so that it builds with ExperienceCloneActivity alone.
fun CloneTripleLambda(capture: ExperienceCloneActivity, type: Int): (Any?, Any?, Any?) -> Any = { first, second, third ->
    // Type 0 takes the new text, the preview flag and the TtsState, in that order.
    val newContent = first as String
    second as Boolean
    val state = third as TtsState
    b_2.o("Cloning_result_Input_Text")
    val viewModel = capture.viewModel
    viewModel.updateItem(state.model, SettingsUpdateLambda(newContent, 0))
    Unit
}
