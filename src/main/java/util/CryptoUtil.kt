package util

/**
 * The encoding of the membership permission requests (uc_data). The app's key is hidden and not
 * in the tree; the back-end stand-in (stubs/server) takes the JSON text itself, so it is passed on
 * as it is.
 */
object CryptoUtil {
    @JvmStatic
    fun encrypt(text: String): String = text

    /** The other way: the text as the back end sent it. */
    @JvmStatic
    fun decrypt(text: String): String = text

    /** MD5 of the UTF-8 text. */
    @JvmStatic
    fun md5(text: String): ByteArray = java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray())

    /** Lower-case hex of the bytes. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
