package app.ixnenex

/** The clone screen's events for a user without enough coins: CoinsNotEnough, NoPaidCoin. */
abstract class NoPaidBase : VoiceItem()
