package com.melvaria.common.reposity.net.bean

/**
 * The user as AccountManager.syncUserState builds it from getUserBaseInfo: characters (all),
 * paid characters, the voice-clone count and VIP, with the sign-in, share and questionnaire flags
 * (0 means not done yet). NewAccountBuilder joins it with the stored account into NewAccount.
 */
data class UserBean(
    val id: Long,
    val email: String?,
    val token: String?,
    val name: String?,
    val avatar: String?,
    val characters: Long,
    val paidCharacters: Long,
    val voiceClone: Int,
    val is_sign: Int,
    val is_share: Int,
    val is_questionnaire: Int,
    val isVip: Boolean,
)
