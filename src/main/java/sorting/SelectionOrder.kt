package sorting

/** Orders selected entries by their selection order; kind names the list it serves. */
class SelectionOrder<K>(val kind: Int) : Comparator<Map.Entry<K, Int>> {
    override fun compare(a: Map.Entry<K, Int>, b: Map.Entry<K, Int>): Int = a.value.compareTo(b.value)
}
