/*
 * Data holder for a warning entry in the clone list, adding hint and button text to the shared
 * CloneEntry fields.
 */
package app.ixnenex

data class CloneWarnItem(
    override val model: Int,
    override val cloneName: String,
    override val cloneDesc: String,
    val hintText: String,
    val btnText: String
) : CloneEntry() {
    /**
     * Prints under the name CloneWarn, not the class name.
     */
    override fun toString(): String =
        "CloneWarn(model=$model, cloneName=$cloneName, cloneDesc=$cloneDesc, hintText=$hintText, btnText=$btnText)"
}
