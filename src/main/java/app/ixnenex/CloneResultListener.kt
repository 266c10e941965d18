/*
 * Turns an activity's view model into a (name, bean) callback. Type 0 updates the bean's model
 * item with SettingsUpdateLambda(name, 0). Any other type passes an event key to b_2.o and
 * converts the bean with true.
 */
package app.ixnenex

import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

class CloneResultListener(private val activity: ExperienceCloneActivity, type: Int) : (String, CloneBean) -> Unit  {

    private val dispatchResult: (String, CloneBean) -> Unit = when (type) {
        0 -> { string, bean ->
            activity.viewModel.updateItem(bean.model, SettingsUpdateLambda(string, 0))
        }

        else -> { _, bean ->
            b_2.o("Cloning_result_Listen")
            activity.viewModel.convert(bean, true)
        }
    }

    override fun invoke(name: String, bean: CloneBean) = dispatchResult(name, bean)
}
