/*
 * A GridLayoutManager with the four-argument constructor that RecyclerView uses when a layout
 * names a class in its layoutManager attribute, so it can be declared in XML. It reads
 * RecyclerView styleable attributes when built and measures exactly as GridLayoutManager does.
 */
package com.melvaria.android.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvaria.android.R

class MaxLineGirdLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView)
        ta.getInt(R.styleable.RecyclerView_itemMaxLines, 0)
        ta.recycle()
    }
}
