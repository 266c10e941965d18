package share.toast

/** One toast: its text, and its length (0 short, 1 long, -1 picked from the text's length). */
class TextRequest {
    var content: CharSequence? = null
    var type: Int = -1
}
