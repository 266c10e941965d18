/*
 * Keeps one FAQ row's question, answer and separator views, which FaqAdapter's onBindViewHolder
 * fills and shows or hides.
 */
package app.account.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.b2_2
import com.melvaria.android.user.databinding.ItemFaqBinding

class FaqViewHolder(binding: ItemFaqBinding) : b2_2(binding.root) {
    val questionView: TextView = binding.question
    val answerView: TextView = binding.answer
    val splitLineView: View = binding.splitLine
}
