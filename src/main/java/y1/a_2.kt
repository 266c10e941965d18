package y1

import android.view.View
import w1.b_2 as Controller

/**
 * A page of the newbie guide (no registry serves the guide library; written from its one caller,
 * GuideShowAction): a the views it lights up, b whether a tap anywhere closes it, c the colour
 * that dims the rest of the screen, d the layout shown over it, e the ids in that layout that
 * close it, f told when the layout is in place (it wires the layout's own buttons).
 */
class a_2 {
    var a: ArrayList<b_2> = ArrayList()
    var b = true
    var c = 0
    var d = 0
    var e = IntArray(0)
    var f: ((View, Controller) -> Unit)? = null
}
