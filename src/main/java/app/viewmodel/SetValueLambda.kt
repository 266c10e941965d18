package app.viewmodel

class SetValueLambda(private val owner: PrepareViewModel, private val newValue: String) {
    suspend operator fun invoke() {
        val textState = owner.textState
        // Retry until the new value is stored atomically
        do {
            // current only serves as compareAndSet's expected value, since newValue never depends
            // on it.
            val current = textState.value
        } while (!textState.compareAndSet(current, newValue))
    }
}
