/*
 * Base activity that inflates its ViewBinding by reflection, draws edge to edge behind transparent
 * system bars, and hides the keyboard on taps outside the focused EditText. The final onCreate
 * runs a fixed order: window setup, light status bar, content from vb, subclass setupContent, then
 * a global layout listener. Each layout pass reads the status and navigation bar heights and hands
 * them to dispatchInsets, which by default forwards them to every top-level BaseFragment. The
 * listener is removed in onDestroy.
 */
package com.melvaria.base.android

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.core.view.WindowCompat
import java.lang.reflect.ParameterizedType
import app.base.BaseFragment
import kotlin.math.abs

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Position of the current press, compared on ACTION_UP to tell a tap from a drag.
     */
    private var lastDownX = 0f
    private var lastDownY = 0f

    /**
     * Needs the direct superclass to be BaseActivity with a concrete binding class; that class's
     * static inflate(LayoutInflater) is invoked with a null receiver. A generic subclass, or one
     * extending another subclass, fails the cast.
     */
    val vb: VB by lazy {
        ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>).getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
    val binding: VB get() = vb

    abstract fun setupContent(savedInstanceState: Bundle?)

    /**
     * ACTION_DOWN records the position and falls through to normal dispatch. Only ACTION_UP can
     * clear focus.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastDownX = ev.x
                lastDownY = ev.y
            }

            MotionEvent.ACTION_UP -> {
                val touchSlop = ViewConfiguration.get(this).scaledTouchSlop
                val slopX = abs(ev.x - lastDownX)
                val slopY = abs(ev.y - lastDownY)

                // With a slop of 8 px, a release 5 px right and 3 px down from the press is a tap;
                // a move of 10 px on either axis is not.
                if (slopX < touchSlop && slopY < touchSlop) {
                    // 点击事件

                    currentFocus?.let {
                        if (it is EditText) {
                            val l = intArrayOf(0, 0)
                            it.getLocationInWindow(l)
                            val left = l[0]
                            val top = l[1]
                            val bottom = top + it.height
                            val right = left + it.width

                            // Strict comparisons, so a tap on the EditText's exact border counts
                            // as outside it.
                            if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                                return super.dispatchTouchEvent(ev)
                            }
                        }

                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                            it.clearFocus()
                            hideSoftInputFromWindow(it.windowToken, 0)
                        }

                        onTouchOutside(ev)
                    }
                }
                return super.dispatchTouchEvent(ev)
            }
        }

        // Same path as Activity's default dispatch: the window first, and onTouchEvent only when
        // nothing there handled the event.
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent bars plus layout flags let content extend under both bars; the space they
        // cover is reported later through onGlobalLayout.
        window.run {
            @Suppress("DEPRECATION")
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

            if (Build.VERSION.SDK_INT >= 29) {
                attributes = attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
            }
            @Suppress("DEPRECATION")
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            navigationBarColor = Color.TRANSPARENT
        }

        setLightStatusBar(this, true)
        setContentView(vb.root)
        setupContent(savedInstanceState)
        // Registered last, so the first callback sees the views that setupContent built.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    final override fun onGlobalLayout() {
        // Each height is abs(bottom - top) of its Insets: status insets (0, 72, 0, 0) give 72.
        // Before the root is attached there are no root insets, and both become 0.
        val (top, bottom) = ViewCompat.getRootWindowInsets(vb.root)?.run {
            val tValue = getInsets(WindowInsetsCompat.Type.statusBars())

            val topInset = abs(tValue.bottom - tValue.top)

            val bValue = getInsets(WindowInsetsCompat.Type.navigationBars())

            val bottomInset = abs(bValue.bottom - bValue.top)

            topInset to bottomInset

        } ?: (0 to 0)

        // Runs on every layout pass, not only when the insets change.
        dispatchInsets(Rect(0, top, 0, bottom))
    }

    open fun onTouchOutside(ev: MotionEvent) {}

    /**
     * Forwards only to fragments held directly by supportFragmentManager, not to their child
     * fragments.
     */
    open fun dispatchInsets(insets: Rect) {
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment<*, *>) {
                it.dispatchWindowInsets(insets)
            }
        }
    }

    fun getStringById(@StringRes id: Int): String {
        return getString(id)
    }

    /**
     * getDimensionPixelOffset truncates the converted size to an int.
     */
    fun getDimenPixel(@DimenRes id: Int): Int {
        return resources.getDimensionPixelOffset(id)
    }

    companion object {

        @JvmStatic
        fun setLightStatusBar(activity: BaseActivity<*>, light: Boolean) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = light

            // API 26及以上设置导航栏按钮颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val window = activity.window
                val decorView = window.decorView
                val systemUIVisibility = decorView.systemUiVisibility
                val newSystemUIVisibility = if (light) {
                    systemUIVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    systemUIVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
                decorView.systemUiVisibility = newSystemUIVisibility
            }
        }

    }
}
