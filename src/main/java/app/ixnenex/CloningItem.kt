/*
 * Data holder for a clone entry in progress, carrying a progress value and display text next to
 * the shared CloneEntry fields.
 */
package app.ixnenex

data class CloningItem(
    override val model: Int,
    override val cloneName: String,
    override val cloneDesc: String,
    val progress: Float,
    val text: CharSequence
) : CloneEntry() {
    // A new cloning entry always starts with no progress.
    constructor(model: Int, cloneName: String, cloneDesc: String, text: String) :
        this(model, cloneName, cloneDesc, 0.0F, text)

    /**
     * Prints under the name Cloning, not the class name.
     */
    override fun toString(): String =
        "Cloning(model=$model, cloneName=$cloneName, cloneDesc=$cloneDesc, progress=$progress, text=$text)"
}
