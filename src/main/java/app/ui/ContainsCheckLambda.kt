/*
 * Sets the view model's loaded flag from whether the account's plan is a known voice type id. Then
 * it emits a copy of the account in which a missing plan or emotion is taken from the default
 * parameter.
 */
package app.ui

import voice.VoiceTypeSet
import app.voice2.UserParameter
import kotlinx.coroutines.CoroutineScope

class ContainsCheckLambda(private val viewModel: StateViewModel, private val account: UserParameter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check uses the plan as given, before any default replaces a null plan.
        val contains = VoiceTypeSet.ids.contains(account.plan)
        viewModel.loaded = contains
        val p = account.copy(
            plan = account.plan ?: (SettingsDefaults.defaultParameter.value as UserParameter).plan,
            emotion = account.emotion ?: (SettingsDefaults.defaultParameter.value as UserParameter).emotion
        )
        viewModel.mutableState.emit(p)
    }
}
