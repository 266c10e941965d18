package app.ixnenex

/** The trial clone screen's one-off events: TokenExpiredAction, and the coin shortages (NoPaidBase). */
abstract class VoiceItem

/** The session is gone: the screen offers sign-in. */
object TokenExpiredAction : VoiceItem()
