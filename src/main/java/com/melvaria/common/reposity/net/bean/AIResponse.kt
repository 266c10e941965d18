package com.melvaria.common.reposity.net.bean

/** The voice host's envelope: {status, message, data}; status 200 is success. */
data class AIResponse<T>(var status: Int = 0, var message: String? = "", var data: T? = null) {
    val isSuccess: Boolean get() = status == 200

    /** The failure an error response was made from (not sent or read). */
    @Transient
    @com.alibaba.fastjson.annotation.JSONField(serialize = false, deserialize = false)
    var originThrowable: Throwable? = null
}
