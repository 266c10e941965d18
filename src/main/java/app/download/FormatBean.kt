package app.download

/**
 * One export format option: its name, title size, selection and whether its file is ready.
 */
data class FormatBean(
    val name: String,
    val title2Size: Int,
    val isSelected: Boolean,
    val isLoading: Boolean,
)
