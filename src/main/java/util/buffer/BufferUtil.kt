package util.buffer

import jd.e_2
import jd.n_2
import jd.r_2

val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * newline is the offset of the line break. With '\r' just before it, at newline 3 the decoded
 * length is 2 and both break bytes are skipped.
 */
fun e_2.readUtf8Line(newline: Long): String {
    return when {
        newline > 0 && f(newline - 1L) == '\r'.code.toByte() -> {
            s(newline - 1L, Charsets.UTF_8).also {
                skip(2L)
            }
        }

        else -> {
            s(newline, Charsets.UTF_8).also {
                skip(1L)
            }
        }
    }
}

/**
 * Returns a matched option index, the longest prefix option seen, -1 for none, or -2 when
 * truncated matching runs out of data.
 */
fun e_2.select(
    options: n_2,
    selectTruncated: Boolean
): Int {
    val head: r_2? = c
    if (head == null) {
        // Empty buffer: -2 signals more data is needed when truncation is allowed, otherwise no
        // match.
        return if (selectTruncated) -2 else -1
    }

    var segment: r_2? = head
    var s = head.b
    var limit = head.c
    var data = head.a
    val trie = options.q

    var triePos = 0
    // Stays -1 until a node records an option that ends at that point.
    var prefixIndex = -1
    navigateTrie@ while (true) {
        val trieChar = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // Check if we ran out of data.
        if (segment == null) break

        var nextStep: Int
        var nextPos: Int
        if (trieChar < 0) {
            // A run of bytes that must all match in order.
            val trieLimit = triePos + -trieChar
            while (true) {
                nextPos = s + 1
                val b = data[s].toInt() and 0xff
                val nextTriePos = triePos + 1
                if (b != trie[triePos]) {
                    return prefixIndex
                }
                val scanComplete = nextTriePos == trieLimit

                if (nextPos == limit) {
                    // Move on to the following segment.
                    segment = segment!!.f!!
                    nextPos = segment.b
                    limit = segment.c
                    data = segment.a
                    if (segment === head) {
                        // Wrapped around: the buffer has no more data.
                        if (!scanComplete) break@navigateTrie
                        // Run ended exactly at the data's end: the loop still reads the next
                        // node's prefix index before stopping.
                        segment = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[nextTriePos]
                    break
                }
                s = nextPos
                triePos = nextTriePos
            }
        } else {
            // A list of candidate bytes followed by their destinations.
            nextPos = s + 1
            val b = data[s].toInt() and 0xff
            // For trieChar 3, candidates sit at triePos..triePos+2 and each destination sits 3
            // slots after its candidate.
            val selectLimit = triePos + trieChar
            while (true) {
                if (triePos == selectLimit) {
                    // No candidate matched, so the longest option already passed wins.
                    return prefixIndex
                }
                if (b == trie[triePos]) {
                    nextStep = trie[triePos + trieChar]
                    if (nextPos == limit) {
                        // Move on to the following segment.
                        segment = segment!!.f!!
                        nextPos = segment.b
                        limit = segment.c
                        data = segment.a
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is a matched option; a negative one points to the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        // A negative step is the negated trie position of the next node.
        triePos = -nextStep
        s = nextPos
    } /* while */

    when {
        // A shorter matched option is not reported, since a longer one might follow in more data.
        selectTruncated -> {
            return -2 // Source is exhausted; inconclusive.
        }

        else -> {
            return prefixIndex // Source is exhausted; return longest known option.
        }
    }
}
