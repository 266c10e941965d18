package app.ixnenex

/** 金币不足 */
data class CoinsNotEnough(val hint: String) : NoPaidBase()
