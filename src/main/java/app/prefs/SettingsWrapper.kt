/*
 * Holds one target object chosen by the constructor, and each method casts target to the type it
 * needs. The put methods and commit need a SharedPreferences editor, writeTo needs a JSON encoder
 * builder, and convert needs a Retrofit converter. Calling a method that does not match the
 * constructor used throws ClassCastException. The TimeUnit constructor and kind 3 build an OkHttp
 * connection pool, and other kinds build a shared flow.
 */
package app.prefs

import android.content.SharedPreferences
import com.google.firebase.encoders.json.JsonDataEncoderBuilder as EncoderConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.ResponseBody as ResponseBody2
import okhttp3.internal.concurrent.TaskRunner as TaskScheduler
import okhttp3.internal.connection.RealConnectionPool as TimedPool
import retrofit2.Converter
import java.io.BufferedWriter
import java.io.IOException
import java.util.Optional
import java.util.concurrent.TimeUnit

class SettingsWrapper : Converter<Any?, Optional<*>> {
    val target: Any

    constructor(target: Any) {
        this.target = target
    }

    constructor(mSharedPreferences: SharedPreferences) {
        // Put calls only stage changes in this editor; they reach storage when commit runs.
        this.target = mSharedPreferences.edit()
    }

    constructor(timeUnit: TimeUnit) {
        // Keeps up to 5 idle connections alive for 5 units of the given time unit.
        this.target = TimedPool(TaskScheduler.INSTANCE, 5, 5, timeUnit)
    }

    constructor(kind: Int) {
        this.target =  when (kind) {
            3 -> TimedPool(TaskScheduler.INSTANCE, 5, 5, TimeUnit.MINUTES)
            else -> MutableSharedFlow<Any?>(0, 0)
        }

    }

    @Throws(IOException::class)
    fun writeTo(bufferedWriter: BufferedWriter, value: Any) {
        val config = target as EncoderConfig
        config.build().encode(value, bufferedWriter)
        bufferedWriter.flush()
    }

    fun putBoolean(key: String, value: Boolean) {
        (target as SharedPreferences.Editor).putBoolean(key, value)
    }

    /**
     * Takes the value before the key, unlike putBoolean and putString.
     */
    fun putInt(value: Int, key: String) {
        ((target as SharedPreferences.Editor).putInt(key, value))
    }

    override fun convert(value: Any?): Optional<*> {
        var body = value as ResponseBody2
        // A null conversion result becomes an empty Optional.
        return Optional.ofNullable((target as Converter<ResponseBody2, *>).convert(body))
    }

    fun putString(key: String, value: String?) {
        ((target as SharedPreferences.Editor).putString(key, value))
    }

    fun commit() {
        (target as SharedPreferences.Editor).commit()
    }
}
