/*
 * Prepends g to its input, so "42" becomes "g42".
 */
package membership

object GPrefixFunction : (String) -> String {
  override fun invoke(p1: String): String = "g$p1"
}
