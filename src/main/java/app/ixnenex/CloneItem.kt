package app.ixnenex

/**
 * A row of the clone list: its clone model, name and description. The rows are CloningItem,
 * CloneWarnItem, SaveIxneNexSuccess and TtsState.
 */
abstract class CloneItem {
    abstract val model: Int
    abstract val cloneName: String
    abstract val cloneDesc: String
}

/** The clone list's row under the name some rows and callers use. */
typealias CloneEntry = CloneItem
