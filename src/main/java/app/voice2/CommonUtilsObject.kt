package app.voice2

import android.app.Application
import app.account2.AppNavigator

/** The app's globals as callers reach them: CommonUtils.appContext and CommonUtils.route. */
object CommonUtils {
    lateinit var appContext: Application

    @Volatile
    lateinit var route: AppNavigator
}
