/*
 * Holds one coin transaction record and prints every field through a hand-written toString.
 */
package app.voice2

data class CoinTransaction constructor(
    @JvmField val id: Long = 0,
    @JvmField val userAccount: String,
    @JvmField val type: Int = 1,
    @JvmField val amount: Long = 0,
    @JvmField val googleToken: String?,
    @JvmField val timeStamp: Long,
    @JvmField val extraData: String?
) {
    /**
     * Lists all seven fields in declaration order; a null googleToken or extraData prints as the
     * text null.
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
