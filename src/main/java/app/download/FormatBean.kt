package app.download

/**
 * One format option with its price, selection and purchase flags.
 */
data class FormatBean(
    val name: String,
    val price: Long,
    val isSelected: Boolean,
    val hasPurchase: Boolean,
)
