package com.melvaria.common.reposity.bean

/**
 * The signed-in account as the screens and gates read it (JOBS G13): characters (all), paid
 * characters, the voice-clone count and VIP, with the sign-in, share and questionnaire flags.
 */
data class NewAccount(
    val accountEmail: String,
    val name: String,
    val avatar: String,
    val characters: Long,
    val paidCharacters: Long,
    val voiceClone: Long,
    val flag: Flag,
    val id: Long,
    @get:JvmName("vip") val isVip: Boolean,
) {
    /** 0 means not done yet: isSign (today's sign-in), isShare, isQuestionnaire. */
    data class Flag(val isSign: Int, val isShare: Int, val isQuestionnaire: Int)

    fun isVip(): Boolean = isVip
}
