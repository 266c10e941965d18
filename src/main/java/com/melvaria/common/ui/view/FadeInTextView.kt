/*
 * Text view that starts invisible; each setTextAndFade call sets the text and runs a 2000 ms
 * linear alpha animation through 0, 1, 1, 0, about 667 ms per segment, so the text fades in,
 * holds, then fades out.
 */
package com.melvaria.common.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

// 封装一个显示函数 作渐变动画
class FadeInTextView(context:Context, attrs: AttributeSet?):AppCompatTextView(context,attrs) {

    private val fadeAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f,1.0f,0f).apply {
            interpolator = LinearInterpolator() //LinearInterpolator（）:线性   每个变化率相同
        }

    init {
        alpha=0.0f
    }

    fun setTextAndFade(text: String) {
        this.text = text
        fadeAnimator.apply {
            duration = 2000
           start()
        }
    }
}
