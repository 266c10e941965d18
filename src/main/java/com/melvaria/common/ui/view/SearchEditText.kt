package com.melvaria.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * A one-line search box: the keyboard shows the search action, and every change of the text is
 * handed to the listener set with setOnSearchContentChange.
 */
class SearchEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var onSearchContentChange: ((String) -> Unit)? = null

    init {
        setSingleLine(true)
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        doAfterTextChanged { onSearchContentChange?.invoke(it?.toString().orEmpty()) }
    }

    fun setOnSearchContentChange(listener: (String) -> Unit) {
        onSearchContentChange = listener
    }
}
