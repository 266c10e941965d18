package app.chat

import android.view.View
import androidx.lifecycle.viewModelScope
import app.account2.AccountManager
import com.melvaria.android.ui.feedback.FeedbackActivity
import kotlinx.coroutines.launch
import voice.DefaultUserProvider

/** kind 0 is the back icon (closes the page), 1 submits the feedback with the account it is sent from. */
class BackClickListener(private val activity: FeedbackActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            activity.finish()
            return
        }
        val email = activity.binding.edtEmail.text.toString().trim()
        val content = activity.binding.edtContent.text.toString().trim()
        val account = AccountManager.getNewAccount()?.accountEmail ?: DefaultUserProvider.getUserId()
        activity.viewModel.viewModelScope.launch { FeedbackSubmitter(activity.viewModel, email, content, account).submit() }
    }
}
