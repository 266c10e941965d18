/*
 * Holds two strings and a flag; invoking it ignores attempt and runs block(first, second,
 * enabled).
 */
package app.billing

class ConfirmLambdaAlt(private val enabled: Boolean,  private val block: suspend (String, String, Boolean) -> Unit, private val first: String, private val second: String) {
    suspend operator fun invoke(attempt: Int) = block(first, second, enabled)
}
