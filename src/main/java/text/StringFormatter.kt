package text

/** R8's string-concatenation outline: the parts joined in order. */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
