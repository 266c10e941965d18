/*
 * Reports an uncaught exception at most once, and only when some frame of it or of its causes
 * passes isMy, then always passes it on to the wrapped handler, if any.
 */
package crash

import helper.CrashHelper
import logging.CrashLogger
import report.ReportType
import stacktrace.isMy
import util.CommonUtils

class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    companion object {
        @JvmField
        var instance: CrashHandler? = null
        @JvmField
        val lock = CrashHelper()

    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e != null) {

            // 获取堆栈跟踪
            var current: Throwable? = e
            var previous: Throwable? = null

            // 遍历异常链，找到本应用的堆栈帧后上报一次
            outer@ while (current != null && current != previous) {
                for (elem in current.stackTrace) {
                    if (elem.isMy()) {
                        //发送崩溃报告

                        CrashLogger.record(e)
                        CommonUtils.createReport(
                            e,
                            ReportType.CrashReport
                        ).send()
                        break@outer
                    }
                }
                // 移动到cause和previous
                previous = current
                current = current.cause
            }
        }
        defaultHandler?.uncaughtException(t, e)
    }


}
