package buffer

/** Text held as segments, with the start offset of each segment. */
class TextBuffer(val lineOffsets: IntArray, val segments: List<CharSequence>)
