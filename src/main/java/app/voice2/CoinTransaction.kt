package app.voice2

data class CoinTransaction constructor(
    val id: Long = 0,
    val userAccount: String,
    val type: Int = 1,
    val amount: Long = 0,
    val googleToken: String?,
    val timeStamp: Long,
    val extraData: String?
) {
    /**
     * Lists every field in declaration order; a null googleToken or extraData prints as "null".
     */
    override fun toString(): String {
        return "CoinTransaction(" +
                "id=$id, " +
                "userAccount=$userAccount, " +
                "type=${type}, " +
                "amount=${amount}, " +
                "googleToken=$googleToken, " +
                "timeStamp=$timeStamp, " +
                "extraData=$extraData)"
    }
}
