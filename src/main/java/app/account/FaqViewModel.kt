/*
 * Loads the FAQ list once, at construction, by pairing the two string arrays by index.
 */
package app.account

import androidx.lifecycle.e1_2
import app.voice2.appContext
import com.melvaria.android.user.R

class FaqViewModel : e1_2() {
    val faqItems = ArrayList<FaqItem>()
    init {
        val questions = appContext.resources.getStringArray(R.array.faq_question)
        val answers = appContext.resources.getStringArray(R.array.faq_answer)
        // answers must be at least as long as questions, or indexing throws.
        for (i in questions.indices) {
            faqItems.add(FaqItem(questions[i], answers[i]))
        }
    }
}
