package app.ui

/** What the voice-setting dialog asks of the Voiceover tab (StateViewModel.events): save the edited parameter, or pick a bgm. */
sealed class ParameterEvent

object ReloadRequest : ParameterEvent()
