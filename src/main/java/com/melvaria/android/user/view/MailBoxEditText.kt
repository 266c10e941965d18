/*
 * Builds email completions from recommend_mail_box while the field has focus. Without an '@',
 * every entry is appended to the typed text. With an '@', only entries containing the text from
 * the last '@' are kept, each joined to the text before it. The list goes to MailBoxAdapter, and
 * the attached RecyclerView and visibilityCallBack are shown or hidden to match.
 */
package com.melvaria.android.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvaria.android.user.R
import com.melvaria.common.ui.view.MaxHeightRecyclerView
import app.mailbox.MailBoxAdapter

/**
 * EditText that fills an externally supplied RecyclerView with email suggestions built from
 * recommend_mail_box.
 */
class MailBoxEditText : AppCompatEditText {
    /**
     * Read once, on the first change that builds suggestions.
     */
    private val mEmailList by lazy {
        context.resources.getStringArray(R.array.recommend_mail_box)
    }

    private val mMailBoxAdapter by lazy {
        MailBoxAdapter { itemData ->
            // Focus is cleared before setText so onTextChanged returns early and the picked
            // suggestion does not reopen the list; the list is hidden here instead.
            run {
                clearFocus()
                recyclerView?.visibility = View.GONE
                visibilityCallBack?.invoke(View.GONE)

                setText(itemData)
            }
        }
    }

    /**
     * Set only through setRecyclerView; while null, suggestions are still computed but nothing is
     * shown.
     */
    internal var recyclerView: RecyclerView? = null

    /**
     * Nothing in this class assigns it, so while it stays null every non-empty change rebuilds the
     * list.
     */
    internal var lastText: String? = null

    var visibilityCallBack: ((Int) -> Unit)? = null


    constructor(context: Context) : this(context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        isFocusableInTouchMode = true
    }

    /**
     * Detaches the adapter from any earlier list before adopting lv, so the single adapter is
     * bound to one RecyclerView at a time.
     */
    fun setRecyclerView(lv: MaxHeightRecyclerView) {
        this.recyclerView?.adapter = null
        this.recyclerView = lv

        lv.layoutManager = LinearLayoutManager(lv.context)
        recyclerView?.adapter = mMailBoxAdapter
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // A null text or a field without focus leaves the list and its visibility exactly as they
        // were.
        if (text == null || !hasFocus()) return

        if (text.isEmpty()) {
            recyclerView?.visibility = View.GONE
            visibilityCallBack?.invoke(View.GONE)

        } else {
            val newText = text.toString()

            if (newText != lastText) {
                val mailList = mutableListOf<String>()

                if (newText.contains("@")) {
                    // the domain part starts at the last '@'
                    val eIndex = newText.indexOfLast {
                        it == '@'
                    }

                    // For "bob@gm", eIndex is 3 and wildcard is "@gm"; each entry containing "@gm"
                    // yields "bob" followed by that entry.
                    val wildcard = newText.subSequence(eIndex, newText.length).toString()

                    mEmailList.forEach {
                        if (it.contains(wildcard)) {
                            mailList.add(newText.substringBefore(wildcard) + it)
                        }
                    }

                } else {
                    // Each entry is appended unchanged, so this branch yields one item per entry.
                    for ((_, domain) in mEmailList.withIndex()) {
                        mailList.add(newText + domain)
                    }
                }

                mMailBoxAdapter.items = mailList
                mMailBoxAdapter.notifyDataSetChanged()

                // An empty list can only come from the '@' branch, when no entry contains the
                // wildcard.
                val visibleCode = if (mailList.isNotEmpty()) View.VISIBLE else View.GONE
                recyclerView?.visibility = visibleCode
                visibilityCallBack?.invoke(visibleCode)
            }

        }

    }

}
