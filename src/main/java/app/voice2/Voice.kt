/*
 * Carries one voice entry. Seven fields are required: speaker, configId, plan, languageName, name,
 * type and vipState. The other nine are nullable, and equality compares all sixteen.
 */
package app.voice2

data class Voice constructor(
	@JvmField val speaker: String,
	@JvmField val configId: Int,
	@JvmField val plan: Int,
	@JvmField val languageName: String,
	@JvmField val name: String,
	@JvmField val modelToken: String?,
	@JvmField val name1: String?,
	@JvmField val urlName: String?,
	@JvmField val classNameArry: String?,
	@JvmField val voiceIsHot: Boolean?,
	@JvmField val typeIsHot: Boolean?,
	@JvmField val classification: String?,
	@JvmField val type: String,
	@JvmField val headSculpture: String?,
	@JvmField val describe: String?,
	@JvmField val vipState: Int
)
