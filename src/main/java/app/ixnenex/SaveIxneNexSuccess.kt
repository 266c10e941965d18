/*
 * Clone list item shown after a save succeeds, carrying message and button text.
 */
package app.ixnenex

data class SaveIxneNexSuccess(
    override val model: Int,
    override val cloneName: String,
    override val cloneDesc: String,
    val text: CharSequence,
    val btnText: CharSequence
) : CloneItem()
