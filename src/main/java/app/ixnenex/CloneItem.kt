package app.ixnenex

/**
 * A row of the clone list: its clone model, name and description. The rows are CloningItem,
 * CloneWarnItem, SaveIxneNexSuccess and TtsState.
 */
abstract class CloneItem {
    abstract val model: Int
    abstract val cloneName: String
    abstract val cloneDesc: String

    /** The row's plan under the names its callers use; plans are numbered from 1 (CloneMode). */
    val plan: Int get() = model
    val ttsModel: Int get() = model
    fun modelType(): Int = model
    fun itemId(): Int = model
    fun title(): String = cloneName
    fun description(): String = cloneDesc
    fun index(): Int = model - 1
    fun planIndex(): Int = index()
    fun planName(): String = com.melvaria.common.reposity.net.bean.CloneMode.entries[index()].name
}

/** The clone list's row under the name some rows and callers use. */
typealias CloneEntry = CloneItem
