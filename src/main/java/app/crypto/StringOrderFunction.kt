/*
 * Orders two strings by natural String comparison and reduces the result to -1, 0 or 1. Both
 * shared instances and every kind run the same comparison.
 */
package app.crypto

class StringOrderFunction(private val kind: Int) : (String, String) -> Int {
    companion object {
        val CASE_SENSITIVE: StringOrderFunction = StringOrderFunction(0)
        val CASE_SENSITIVE_ALT: StringOrderFunction = StringOrderFunction(1)
    }
    override fun invoke(left: String, right: String): Int {
        return when (kind) {
            0 -> compareStrings(left, right)
            else -> compareStrings(left, right)
        }
    }

    fun compareStrings(a: String, b: String): Int {
            return when {
                a == b -> 0
                // Compares UTF-16 char codes, so "Z" versus "a" yields -1.
                a < b -> -1
                else -> 1
            }
        }
    }
