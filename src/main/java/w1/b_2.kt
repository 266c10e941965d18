package w1

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import y1.a_2 as GuidePage

/**
 * The newbie guide of one screen (written from its one caller, GuideShowAction): a the activity,
 * b the fragment, c the label its show count is kept under in h, d its pages, g the view the guide
 * is laid over, i where that view stood in its parent (-1: not moved), j whether it was shown.
 */
class b_2 {
    lateinit var a: Activity
    var b: Fragment? = null
    lateinit var c: String
    var d: List<GuidePage> = emptyList()
    lateinit var g: FrameLayout
    lateinit var h: SharedPreferences
    var i = -1
    var j = false
    private var current: GuideLayout? = null

    /** Shows the first page unless the guide was shown before ([showed] times), and counts the showing. */
    fun show(showed: Int) {
        if (showed >= 1 || d.isEmpty()) return
        showPage(0)
        h.edit().putInt(c, showed + 1).apply()
    }

    private fun showPage(index: Int) {
        val layout = GuideLayout(a, d[index]) { next(index) }
        g.addView(layout, FrameLayout.LayoutParams(-1, -1))
        current = layout
        d[index].f?.invoke(layout, this)
    }

    private fun next(index: Int) {
        remove()
        if (index + 1 < d.size) showPage(index + 1)
    }

    /** Takes the shown page off the screen. */
    fun remove() {
        current?.let { g.removeView(it) }
        current = null
    }

    /** Dims the screen but for the page's views, with the page's layout on top; a tap closes it where the page allows. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout(context: Context, private val page: GuidePage, private val onClose: () -> Unit) : FrameLayout(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            isClickable = true
            if (page.d != 0) {
                val content = LayoutInflater.from(context).inflate(page.d, this, false)
                addView(content)
                page.e.forEach { id -> content.findViewById<android.view.View>(id)?.setOnClickListener { onClose() } }
            }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(page.c)
            val origin = IntArray(2).also { getLocationInWindow(it) }
            page.a.forEach { light ->
                val at = IntArray(2).also { light.a.getLocationInWindow(it) }
                val rect = Rect(at[0], at[1], at[0] + light.a.width, at[1] + light.a.height)
                rect.offset(-origin[0], -origin[1])
                rect.inset(-light.d, -light.d)
                canvas.drawRoundRect(RectF(rect), light.c.toFloat(), light.c.toFloat(), clear)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && page.b) onClose()
            return true
        }
    }
}
