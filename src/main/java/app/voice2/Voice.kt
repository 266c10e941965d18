package app.voice2

/**
 * Only speaker, configId, plan, languageName, name, type and vipState are non-null.
 */
data class Voice constructor(
	val speaker: String,
	val configId: Int,
	val plan: Int,
	val languageName: String,
	val name: String,
	val modelToken: String?,
	val name1: String?,
	val urlName: String?,
	val classNameArry: String?,
	val voiceIsHot: Boolean?,
	val typeIsHot: Boolean?,
	val classification: String?,
	val type: String,
	val headSculpture: String?,
	val describe: String?,
	val vipState: Int
)
