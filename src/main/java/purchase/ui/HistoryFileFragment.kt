package purchase.ui

/** A host (parent fragment or activity) told when a ConfirmPurchaseDialog is cancelled. */
interface HistoryFileFragment {
    fun handleCancel(isGoogleOrder: Boolean)
}
