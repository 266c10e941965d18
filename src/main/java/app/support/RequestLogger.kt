/*
 * Collects request details as formatted lines in a buffer, passes the text with its tag to a_2.u
 * on flush, then starts a fresh empty buffer.
 */
package app.support

import app.support.x0_2
import m3.j0_2
import m3.w_2
import o3.a_2

class RequestLogger {
    var contents = StringBuilder()
    val tag = "FacebookSDK.Request"

    init {
        x0_2.l("Request", "tag")
    }

    fun addEntry(value: Any, key: String) {
        val args = arrayOf(key, value)
        // The key comes first despite the parameter order: addEntry(200, "status") appends "
        // status:\t200\n".
        contents.append(String.format("  %s:\t%s\n", *args))
        checkLogging()
    }

    fun flush() {
        val result = contents.toString()
        a_2.u(j0_2.REQUESTS, tag, result)
        contents = StringBuilder()
    }

    fun checkLogging() {
        w_2.i(j0_2.REQUESTS)
    }

    companion object {
        val logWriter = a_2()
        val tagCounts = HashMap<String, Int>()
    }
}
