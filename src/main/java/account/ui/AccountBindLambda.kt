/*
 * Opens BindAccountActivity for a result when given a NeedBindAccount. The account's email, auth
 * token, user name and provider value go into the Intent as extras. A null account does nothing.
 */
package account.ui

import android.content.Intent
import app.account.NeedBindAccount
import com.melvaria.android.user.activity.BindAccountActivity
import com.melvaria.android.user.activity.LoginActivity

/** 开始绑定账号的协程表达式 */
internal class AccountBindLambda(private val activity: LoginActivity, private val account: NeedBindAccount?) {
    operator fun invoke() {
        if (account != null) {
            val email = account.email
            val state = account.authToken
            val name = account.userName
            val provider = account.provider
            val intent = Intent(activity, BindAccountActivity::class.java)
                .putExtra("email", email)
                .putExtra("state", state)
                .putExtra("name", name)
                .putExtra("provider", provider.value)
            // The auth token travels under the key "state". Request code 20 marks this launch when
            // its result comes back.
            activity.startActivityForResult(intent, 20)
        }
    }
}
