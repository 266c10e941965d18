/*
 * Produces request-signing strings and error responses for network calls. md5Hex turns text into
 * lower-case hex MD5. computeSignature hashes the app id, a nonce and the app key with SHA-1, then
 * passes that hex through md5Hex and upper-cases the result. randomString gives eight random
 * alphanumeric characters, and toErrorResponse maps a throwable to an AIResponse with a code and a
 * message.
 */
package app.utils

import com.melvaria.common.R
import com.melvaria.common.reposity.net.bean.AIResponse
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

/** The members of CommonUtils that the network chain calls (request signing, error responses), where they compile. */
object NetUtils {

    @JvmStatic
    fun String.md5Hex(): String = try {
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(toByteArray())
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xff turns the signed byte into 0..255, and a single-digit result gets
            // a leading zero, so 0x0a becomes "0a" and a successful digest gives 32 characters.
            var value = Integer.toHexString(b.toInt() and 0xff)
            if (value.length == 1) {
                value = "0$value"
            }
            sb.append(value)
        }
        sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        ""
    }

    @JvmStatic
    fun Throwable.toErrorResponse(): AIResponse<Any> {
        // A missing host gives code -1 with the localized network-error text; any other throwable
        // gives -10 with its message, or an empty message if it has none. Either way the throwable
        // is kept on the response.
        val response = if (this is UnknownHostException) {
            AIResponse<Any>(-1, voice.getAppContext().getString(R.string.error_network), null)
        } else {
            AIResponse<Any>(-10, message ?: "", null)
        }
        response.originThrowable = this
        return response
    }

    @JvmStatic
    fun String.computeSignature(nonce: String): String {
        val appId = this
        val appKey = "YOUR_APP_KEY"

        // The key is the plain concatenation of app id, nonce and app key in that order, so
        // reordering them changes every signature.
        val key = appId + nonce + appKey
        val result = try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(key.toByteArray())
            val digestBytes = digest.digest()
            val sb = StringBuffer()
            for (i in digestBytes.indices) {
                val shaHex = Integer.toHexString(digestBytes[i].toInt() and 0xFF)
                if (shaHex.length < 2) {
                    sb.append(0)
                }
                sb.append(shaHex)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }

        // The 40-character SHA-1 hex is hashed again with MD5 and upper-cased, so a signature is
        // 32 upper-case hex characters.
        return result.md5Hex().uppercase()
    }

    @JvmStatic
    fun randomString(): String {
        val sb = StringBuilder()
        val random = Random()
        val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        // Each of the eight characters is drawn uniformly from the 62 letters and digits.
        for (i in 0 until 8) {
            val index = random.nextInt(str.length)
            val ins = str.substring(index, index + 1)
            sb.append(ins)
        }
        return sb.toString()
    }

    /** The password as the membership server takes it: its MD5 hex (as the password login sends it). */
    @JvmStatic
    fun encryptPassword(password: String): String = password.md5Hex()

    /** The lower-case hex MD5 of [value]. */
    @JvmName("md5HexOf")
    fun md5Hex(value: String): String = value.md5Hex()
}
