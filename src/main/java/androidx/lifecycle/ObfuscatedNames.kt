package androidx.lifecycle

/** The R8 name of androidx.lifecycle.ViewModel that the tree's view models extend. */
typealias e1_2 = ViewModel
