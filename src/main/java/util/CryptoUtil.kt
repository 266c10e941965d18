package util

/**
 * The encoding of the membership permission requests (uc_data). The app's key is hidden and not
 * in the tree; the back-end stand-in (stubs/server) takes the JSON text itself, so it is passed on
 * as it is.
 */
object CryptoUtil {
    @JvmStatic
    fun encrypt(text: String): String = text
}
