/*
 * Merges a local Account and an optional server UserBean into a NewAccount. A null account gives
 * null. A missing userBean gives 0 paid characters, all three flags 0 and isVip false.
 */
package app.account2

import app.voice2.Account as Account2
import com.melvaria.common.reposity.bean.NewAccount
import com.melvaria.common.reposity.net.bean.UserBean

object NewAccountBuilder {

    fun build(account: Account2?, userBean: UserBean?): NewAccount? {
        if (account == null) {
            return null
        }
        val loginEmail = account.loginEmail
        val nickName = account.nickName
        val avatar = account.avatar
        val coin = account.coin
        val paidCharacters = userBean?.paidCharacters ?: 0L
        // voiceClone is widened to Long to match the NewAccount field type used here.
        val voiceClone = account.voiceClone.toLong()
        val flag =
            NewAccount.Flag(
                userBean?.is_sign ?: 0,
                userBean?.is_share ?: 0,
                userBean?.is_questionnaire ?: 0
            )
        val id = account.id
        // Comparing with true treats a null userBean, or a null isVip, as not VIP.
        val isVip = userBean?.isVip == true
        return NewAccount(loginEmail, nickName, avatar, coin, paidCharacters, voiceClone, flag, id, isVip)
    }
}
