package decoration

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView

/**
 * Fades a list's end edge: a band [length] wide at the right, painted over the items with a
 * horizontal gradient of [colors] at [positions].
 */
class GradientEdgeDecoration(
    private val length: Float,
    private val colors: IntArray,
    private val positions: FloatArray,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width.toFloat()
        val left = right - length
        paint.shader = LinearGradient(left, 0f, right, 0f, colors, positions, Shader.TileMode.CLAMP)
        c.drawRect(left, 0f, right, parent.height.toFloat(), paint)
    }
}
