/*
 * Data class variant of NoPaidBase that carries a TtsState and compares by it.
 */
package app.ixnenex

data class NoPaidCoin(val bean: TtsState) : NoPaidBase()
