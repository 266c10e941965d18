package app.voice2

/**
 * 当前登录的用户上下文
 */
data class Context(
	@JvmField val userAccount: String, //用户的userAccount
	@JvmField val userToken: String, //用户的token
	@JvmField val guestToken: String, //访客token
	@JvmField val id: Int = 0, //id
)
