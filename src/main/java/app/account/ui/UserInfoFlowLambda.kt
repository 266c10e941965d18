/*
 * Fills the fragment's avatar, name and email views from an account, with Glide showing a default
 * drawable until the avatar loads.
 */
package app.account.ui

import com.melvaria.common.R
import com.melvaria.common.reposity.bean.NewAccount

/**
 * 用户信息
 *
 */
class UserInfoFlowLambda(private val fragment: UserInfoFragment) {

    fun invoke(account: NewAccount?) {
        // A null account returns early and leaves the views unchanged.
        val account = account ?: return

        com.bumptech.glide.Glide.with(fragment)
            .load(account.avatar)
            .placeholder(R.drawable.ic_avatar_default)
            .into(fragment.binding.ivAvatar)

        fragment.binding.tvName.text = account.name
        fragment.binding.tvEmail.text = account.accountEmail
    }
}
