package appconfig

/** Build flags: the test SKUs and purchase links are used only in a debug environment. */
object DebugFlags {
    @JvmField
    var IS_DEBUG_ENV: Boolean = false
}
