/*
 * Dropdown that lists clone languages through a mode-0 LanguageListAdapter. Everything is built in
 * init: first the content view and window settings, then the RecyclerView with a linear layout,
 * then the language list, and finally a dismiss listener that forwards to onDismissCallback. The
 * adapter's click function is a DispatchLambda bound to this popup.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.DispatchLambda
import com.melvaria.android.databinding.LayoutLanguagePopupMenuBinding
import com.melvaria.common.reposity.net.bean.CloneSlangBean

/**
 * 自定义语言选择弹出菜单
 */
class LanguagePopupMenu(context: Context, val languages: List<CloneSlangBean>, val onLanguageSelected: Function1<CloneSlangBean, Any?>, val onDismissCallback: Function0<Any?>?) : PopupWindow(context) {
    lateinit var adapter: LanguageListAdapter

    init {
        val binding: LayoutLanguagePopupMenuBinding = LayoutLanguagePopupMenuBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.getRoot())
        // -1 and -2 are the match-parent width and the wrap-content height; a caller can still
        // change the width before showing.
        setWidth(-1)
        setHeight(-2)
        setFocusable(true)
        // Focusable and outside-touchable together let a tap outside the popup close it.
        setOutsideTouchable(true)
        // The background is a fully transparent color drawable.
        setBackgroundDrawable(ColorDrawable(0))
        setElevation(8f)
        setAnimationStyle(android.R.style.Animation_Dialog)
        adapter = LanguageListAdapter(0, DispatchLambda(this, 11))
        val recyclerView: RecyclerView = binding.rvLanguageList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Items are set after the adapter is attached, so the explicit notify makes the rows
        // appear.
        adapter.items = languages
        adapter.notifyDataSetChanged()
        setOnDismissListener(PopupDismissListener(this))
    }
}
