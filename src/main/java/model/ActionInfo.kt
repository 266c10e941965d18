package model

/** PlayButton's state: its flag bits (1 empty, 2 playing, 4 convert) and the price of a convert. */
data class ActionInfo(val flags: Int, val price: Int = 0)
