/*
 * Holds the mutable settings that NotificationBanner reads in show and animateIn. Blank texts and
 * null icons hide their views.
 */
package app.banner

import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.Size

/**
 * duration is in milliseconds. Text sizes of -1 keep the layout's sizes, and margin and padding
 * map left and right to start and end.
 */
data class ViewSettings(
    var duration: Long = 3000,
    var titleText: CharSequence = "",
    var contentText: CharSequence = "",
    var smallIcon: Drawable? = null,
    var smallIconSize: Size? = null,
    var bigIcon: Drawable? = null,
    var bigIconSize: Size? = null,
    var titleTextColor: Int = Color.BLACK,
    var contentTextColor: Int = Color.BLACK,
    var titleTextSize: Float = -1f,
    var contentTextSize: Float = -1f,
    var backgroundDrawable: Drawable? = null,
    var backgroundColor: Int = Color.WHITE,
    var backgroundCornerRadius: RectF = RectF(),
    var margin: Rect = Rect(),
    var padding: Rect= Rect()
)
