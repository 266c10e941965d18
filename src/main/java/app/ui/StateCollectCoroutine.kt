package app.ui

import app.account2.AccountManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class StateCollectCoroutine(private val fragment: VoiceoverFragment) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(returning: CoroutineScope) {
		// Pairs AccountManager.accountState with a CharactersUpdateLambda bound to this fragment.
		AccountManager.accountState.collectLatest(CharactersUpdateLambda(fragment))
	}

}
