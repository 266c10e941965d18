package app.ui

import app.account2.AccountManager
import b6.a_2
import oc.e0_2

class StateCollectCoroutine(private val fragment: VoiceoverFragment) : suspend (e0_2) -> Unit {

	override suspend fun invoke(returning: e0_2) {
		// Pairs AccountManager.accountState with a CharactersUpdateLambda bound to this fragment.
		a_2.j(AccountManager.accountState, CharactersUpdateLambda(fragment))
	}

}
