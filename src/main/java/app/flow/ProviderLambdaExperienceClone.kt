package app.flow

import app.ixnenex.CloneViewModel2
import app.voice2.ViewModelProviderHelper as ModelProvider
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity

// Branch 9 of ProviderLambda (the lambdas R8 merged into one class), apart so that it builds with ExperienceCloneActivity alone.
fun ProviderLambda(capture: ExperienceCloneActivity, argIndex: Int): () -> Any? = {
        ModelProvider(capture as ExperienceCloneActivity).get(CloneViewModel2::class.java)
}
