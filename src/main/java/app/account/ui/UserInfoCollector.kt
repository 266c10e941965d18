package app.account.ui

import com.bumptech.glide.Glide
import com.melvaria.common.reposity.bean.NewAccount

/** Shows the signed-in account on the profile page: name, email and avatar. */
class UserInfoCollector(private val fragment: UserInfoFragment) : suspend (NewAccount?) -> Unit {
    override suspend fun invoke(account: NewAccount?) {
        if (account == null) return
        fragment.binding.tvName.text = account.name
        fragment.binding.tvEmail.text = account.accountEmail
        Glide.with(fragment).load(account.avatar).placeholder(com.melvaria.common.R.drawable.ic_avatar_default)
            .into(fragment.binding.ivAvatar)
    }
}
