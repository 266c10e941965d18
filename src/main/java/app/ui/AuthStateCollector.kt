package app.ui

import com.melvaria.android.ui.main.MainActivity

/** Shows the main screen's loading dialog while its view model's loading state is on, and hides it when it turns off. */
class AuthStateCollector(private val activity: MainActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        if (loading) activity.contextHelper.show(activity) else activity.contextHelper.dismiss(activity)
    }
}
