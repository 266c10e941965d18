package format

/** The labels of the voice-setting sliders: the value as text, a float without a trailing ".0". */
object SliderFormatter {
    fun format(value: Int): String = value.toString()

    fun format(value: Float): String = if (value % 1f == 0f) value.toInt().toString() else value.toString()

    fun formatInt(value: Int): String = value.toString()

    fun formatPitch(value: Int): String = value.toString()

    fun formatVolume(value: Int): String = value.toString()

    fun formatValue(value: Int): String = value.toString()
}
