package app.flow

import app.account.FaqViewModel
import app.account.ui.FaqAdapter
import app.account.ui.FaqFragment

// Branch 25 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with FaqFragment alone.
fun ProviderLambda(capture: FaqFragment, argIndex: Int): () -> Any? = {
        val fragment = capture as FaqFragment
        // The cast throws if the fragment's view model is not a FaqViewModel.
        FaqAdapter((fragment.getViewModel() as FaqViewModel).faqItems)
}
