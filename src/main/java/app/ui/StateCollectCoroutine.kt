package app.ui

import app.account2.AccountManager
import kotlinx.coroutines.flow.collectLatest
import oc.e0_2

class StateCollectCoroutine(private val fragment: VoiceoverFragment) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// Pairs AccountManager.accountState with a CharactersUpdateLambda bound to this fragment.
		AccountManager.accountState.collectLatest(CharactersUpdateLambda(fragment))
	}

}
