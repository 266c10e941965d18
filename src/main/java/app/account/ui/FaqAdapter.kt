/*
 * Shows a list of FaqItem questions and answers: onCreateViewHolder inflates ItemFaqBinding into a
 * FaqViewHolder, and onBindViewHolder fills it from the constructor's list, whose size is the item
 * count.
 */
package app.account.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.b2_2
import app.account.FaqItem
import com.melvaria.android.user.databinding.ItemFaqBinding

/**
 * Adapter for faq content list.
 * @property faqContentList list of faq content
 */
class FaqAdapter(
    private val faqContentList: ArrayList<FaqItem>
) : b1_2<b2_2>() {

    override fun getItemCount(): Int {
        return faqContentList.size
    }

    override fun onBindViewHolder(viewHolder: b2_2, faqContentBinding: Int) {
        // The cast holds because onCreateViewHolder always returns a FaqViewHolder.
        val holder = viewHolder as FaqViewHolder
        val currentPosition = holder.bindingAdapterPosition
        val faqItem = faqContentList[currentPosition]
        holder.questionView.text = faqItem.question
        holder.answerView.text = faqItem.answer
        // Only the last row hides its separator; with 5 items, for example, position 4 is GONE.
        // Both branches set visibility because recycled rows keep their previous state.
        if (currentPosition == faqContentList.size - 1) {
            holder.splitLineView.visibility = View.GONE
        } else {
            holder.splitLineView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): b2_2 {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFaqBinding.inflate(inflater, parent, false)
        return FaqViewHolder(binding)
    }
}
