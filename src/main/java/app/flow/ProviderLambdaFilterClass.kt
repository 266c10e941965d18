package app.flow

import app.viewmodel.FilterClassAdapter
import app.viewmodel.FilterPageChangeCallback

// Branch 21 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with FilterClassAdapter alone.
fun ProviderLambda(capture: FilterClassAdapter, argIndex: Int): () -> Any? = {
        FilterPageChangeCallback(
            (capture as FilterClassAdapter)
        )
}
