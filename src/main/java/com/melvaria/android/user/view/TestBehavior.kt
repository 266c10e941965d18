/*
 * A CoordinatorLayout behavior for a Button that depends on no sibling view, accepts only nested
 * scrolls with a vertical axis, and gives those scrolls the base Behavior handling.
 */
package com.melvaria.android.user.view

import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class TestBehavior : CoordinatorLayout.Behavior<Button>() {

    /**
     * With false for every view, layout never waits on a sibling and onDependentViewChanged gets
     * no dependency to report.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: Button, dependency: View): Boolean {
        return false
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: Button, dependency: View): Boolean {
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: Button,
        directTargetChild: View,
        target: View,
        axes: Int
    ): Boolean {
        // Parsed as (axes and vertical) != 0, so any axes value with the vertical bit set is
        // accepted, including vertical plus horizontal.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: Button,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        // Defers to the base Behavior; no offset is applied to child here.
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )

    }
}
