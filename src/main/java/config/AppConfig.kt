package config

import android.content.Context
import android.content.Intent
import app.account2.AppNavigator

/** The app's route: opens the main screen on one of its tabs ("page_flags"). */
object AppConfig : AppNavigator {

    fun openHome(context: Context, page: Int) = startMain(context, page)

    fun startMain(context: Context, page: Int) {
        val intent = Intent().setClassName(context, "com.melvaria.android.ui.main.MainActivity")
            .putExtra("page_flags", page)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
