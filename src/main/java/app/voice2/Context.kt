package app.voice2

/**
 * 当前登录的用户上下文
 */
data class Context(
	val userAccount: String, //用户的userAccount
	val userToken: String, //用户的token
	val guestToken: String, //访客token
	val id: Int = 0, //id
)
