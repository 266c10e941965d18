package report

import org.json.JSONArray

/**
 * One crash, ANR or analysis report as the instrumentation (CommonUtils.createLogRecord and the
 * like) builds it; fileName is where it is kept.
 */
class LogRecord {
    var type: ReportType? = null
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    var timestamp: Long? = null
    var fileName: String? = null
    var featureNames: JSONArray? = null
}
