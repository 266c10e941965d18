package app.voice2

import android.app.Application
import app.account2.AppNavigator
import report.LogRecord

/**
 * The app's globals as callers reach them: CommonUtils.appContext and CommonUtils.route (the
 * top-level appContext and route of CommonUtils.kt hand on to these), and the functions of
 * CommonUtils.kt that callers call on the object.
 */
object CommonUtils {
    lateinit var appContext: Application

    @Volatile
    lateinit var route: AppNavigator

    /** The route, under the names other versions of the callers read it by. */
    val purchaseManager: AppNavigator get() = route
    @JvmStatic fun config(): AppNavigator = route
    @JvmStatic fun getConfig(): AppNavigator = route
    @JvmStatic fun getService(): AppNavigator = route

    /** A string of the app's resources; owner (a view model, a context) is not needed for it. */
    @JvmStatic fun getString(owner: Any?, id: Int): String = appContext.getStringRes(id)
    @JvmStatic fun getStringRes(app: Application, id: Int): String = app.getStringRes(id)
    @JvmStatic fun getColorRes(app: Application, id: Int): Int = app.getColorRes(id)
    @JvmStatic fun toRemoteAudioConfig(parameter: UserParameter) = parameter.toRemoteAudioConfig()
    @JvmStatic fun createAnrLog(reason: String?, stackTrace: String?): LogRecord = app.voice2.createAnrLog(reason, stackTrace)
    @JvmStatic suspend fun deleteUserDownloads(dao: DownloadFileDao, user: String?) = app.voice2.deleteUserDownloads(dao, user)
    @JvmStatic suspend fun deleteAudioByName(dao: AccountRecordDao, history: String) = app.voice2.deleteAudioByName(dao, history)
}
