/*
 * Acts only when the state is DefaultInstance: it posts a runnable built by b_2 from the owner and
 * 26 to the dialog's view.
 */
package app.ui

class ViewRefreshCollector(private val owner: VoiceSettingsDialog) : suspend (ViewState) -> Unit {
    override suspend fun invoke(state: ViewState) {
        try {
            if (state == DefaultInstance) {
                var view = owner.view
                // With no view nothing is posted. Exceptions are printed and dropped.
                if (view != null) {
                    view.post(androidx.activity.b_2(owner, 26))
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
