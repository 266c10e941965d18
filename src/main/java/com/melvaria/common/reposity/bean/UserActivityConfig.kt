/*
 * Invite-friends configuration: a reward coin count and an identifier string.
 */
package com.melvaria.common.reposity.bean

data class UserActivityConfig(
    val invite_friends_reward_coins: Long,
    val invite_friends_identifier: String
)
