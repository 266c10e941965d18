package y1

import android.view.View

/** A view that a guide page lights up: a the view, b the shape (4 a rounded rectangle), c the corner radius, d the padding around it. */
class b_2 {
    lateinit var a: View
    var b = 0
    var c = 0
    var d = 0
}
