/*
 * Handles three-argument callbacks for a target chosen by type. Type 0 sets a clone result's
 * preview text through ExperienceCloneActivity's view model, and type 1 marks a file as selected
 * or not in HistoryFileSubFragment. Any other type returns a lambda built by s0.m_2 or i1.j_2 from
 * the arguments.
 */
package app.ixnenex

import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import kotlin.jvm.internal.Lambda
import app.history.ui.HistoryFileSubFragment
import app.voice2.DownloadFile

class CloneTripleLambda(
    val target: Any,
    val type: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (type) {
            0 -> {
                // Type 0 expects the new text, the preview flag and the TtsState being edited, in
                // that order.
                val newContent = first as String
                val enablePreview = second as Boolean
                val state = third as TtsState
                b_2.o("Cloning_result_Input_Text")
                val viewModel = (target as ExperienceCloneActivity).viewModel
                viewModel.updateItem(state.bean, PreviewTextUpdateLambda(newContent, enablePreview, viewModel))
                return Unit
            }
            1 -> {
                // The first argument is not used; the second is the file and the third says
                // whether it is now selected.
                val file = second as DownloadFile
                val checked = third as Boolean
                (target as HistoryFileSubFragment).viewModel.selectionHolder.select(file, checked)
                return Unit
            }
            2 -> {
                val lambda: Lambda<*> = when (type) {
                    2 -> s0.m_2(third, target as qc.e_2, null, 8)
                    else -> i1.j_2(25, target as wc.d_2, second)
                }
                return lambda
            }
            else -> {
                val lambda: Lambda<*> = when (type) {
                    2 -> s0.m_2(third, target as qc.e_2, null, 8)
                    else -> i1.j_2(25, target as wc.d_2, second)
                }
                return lambda
            }
        }
    }
}
