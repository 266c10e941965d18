package app.ui

/** What the voice-setting dialog asks of the Voiceover tab (StateViewModel.events): save the edited parameter, or pick a bgm. */
sealed class ParameterEvent

/** The events under the name their handler (EventHandleCoroutine) uses. */
typealias ViewEvent = ParameterEvent

object ReloadRequest : ParameterEvent()
