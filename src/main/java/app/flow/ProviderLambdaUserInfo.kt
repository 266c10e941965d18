package app.flow

import app.account.AccountViewModel
import app.voice2.ViewModelProviderHelper as ModelProvider
import com.melvaria.android.user.activity.UserInfoActivity

// Branch 23 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with UserInfoActivity alone.
fun ProviderLambda(capture: UserInfoActivity, argIndex: Int): () -> Any? = {
        ModelProvider(capture as UserInfoActivity).get(AccountViewModel::class.java)
}
