package base

/** Common parent of the voice-setting groups stored with a voice (LocalVoiceSetting, VoiceSetting). */
abstract class BaseSetting
