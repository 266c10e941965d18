package core

import android.app.Application
import app.voice2.CommonUtils

/** The running Application, as CommonUtils keeps it. */
object AppHolder {
    @JvmStatic
    fun application(): Application = CommonUtils.appContext
}
