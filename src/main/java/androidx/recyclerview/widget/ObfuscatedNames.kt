package androidx.recyclerview.widget

/** The R8 name of RecyclerView.ViewHolder that the tree's view holders extend. */
typealias b2_2 = RecyclerView.ViewHolder

/** The R8 name of RecyclerView.Adapter that the tree's adapters extend. */
typealias b1_2<VH> = RecyclerView.Adapter<VH>
