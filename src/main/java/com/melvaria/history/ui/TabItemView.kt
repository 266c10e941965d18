/*
 * A vertical, centered tab made of a label on top and a plain View below it, both wrap-content.
 * Each child is built with the tab's own AttributeSet, so attributes written on the tab in XML are
 * also applied to the label and to the lower view.
 */
package com.melvaria.history.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 标题视图TabItemView
 */
class TabItemView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        // Passing attrs lets the XML text attributes reach this TextView, and its gravity is then
        // set to center whatever the attributes said.
        TextView(context, attrs).run {
            this.gravity = Gravity.CENTER
            this@TabItemView.addView(
                this,
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // The lower child is a bare View that also receives the tab's attributes, such as a
        // background.
        View(context, attrs).run {
            this@TabItemView.addView(
                this,
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
}
