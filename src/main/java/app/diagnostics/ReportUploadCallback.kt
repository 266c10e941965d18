/*
 * Handles the server reply to a report upload. When the reply has no error and its JSON has
 * success set to true, each uploaded report is deleted through SliderFormatter by its key;
 * otherwise the reports are kept. Kind 0 first checks CrashGuard for ReportSender and passes
 * unexpected throwables to it, while other kinds only catch JSONException.
 */
package app.diagnostics

import instrument.SliderFormatter
import json.JSONException
import network.ApiResponse
import network.RequestCallback
import reports.Report
import safety.CrashGuard

class ReportUploadCallback(val validReports: List<Report>, val kind: Int) :
    RequestCallback {
    override fun onCompleted(response: ApiResponse) {
        when (kind) {
            0 -> {
                if (CrashGuard.isCrashing(ReportSender::class.java)) {
                    return
                }
                try {
                    try {
                        // A null jsonObject makes the comparison false; a JSONException from
                        // getBoolean is swallowed and nothing is deleted.
                        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                            for (report in validReports) {
                                SliderFormatter.delete(report.key)
                            }
                        }
                    } catch (e: JSONException) {
                        //ignore
                    }
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(ReportSender::class.java, t)
                }
            }

            else -> {
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        for (report in validReports) {
                            SliderFormatter.delete(report.key)
                        }
                    }
                } catch (e: JSONException) {
                    //ignore
                }
            }

        }

    }
}
