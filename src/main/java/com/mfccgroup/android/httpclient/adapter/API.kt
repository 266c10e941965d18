package com.mfccgroup.android.httpclient.adapter

/**
 * The membership, order and feedback hosts' envelope: {code, msg, data}. Success is code 200 (the
 * feedback host answers 1, which its caller checks itself).
 */
data class API<T>(var code: Int = 0, var data: T? = null, var msg: String? = null) {
    val isSuccess: Boolean get() = code == SUCCESS

    val dataOrNull: T? get() = if (isSuccess) data else null

    companion object {
        const val SUCCESS = 200

        /** A failure that never got an envelope (no network, HTTP error, unreadable body). */
        @JvmStatic
        fun <T> error(t: Throwable, code: Int = -1): API<T> = API(code, null, t.message ?: t.toString())
    }
}
