/*
 * Saves a trial clone for the chosen plan: logs the attempt, takes the stored response for that
 * plan, waits for an account, then calls the TMApi update and maps the result. Success updates the
 * item through CloneSaveResultMapper. Failures log a reason and, by status, set an error text and
 * ask for a new login, announce missing coins, or clear the play source.
 */
package app.ixnenex

import api.ServiceLocator
import api.TMApi
import app.account2.AccountManager
import app.util.getFormattedString
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.R
import com.melvaria.common.reposity.bean.NewAccount
import kotlin.jvm.internal.Ref

internal class SaveCloneTask(private val cloneItem: TtsState, private val viewModel: VoiceCloneViewModel2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }

	suspend fun run() {
		b_2.p("saveClone","plan" to cloneItem.planName())
		val content = viewModel.responses[cloneItem.planIndex()]
		viewModel.sendText(null)
		// sendText(null) has already run, so the text is cleared even when no response exists for
		// this plan.
		content ?: return

		// Wait up to 3 seconds for the account when it is not available yet
		val user = runCatching {
			val account = Ref.ObjectRef<NewAccount?>()
			account.element = AccountManager.fetchNewAccount()
			if (account.element == null) {
				// If the wait times out, withTimeout throws, runCatching turns that into null and
				// the save stops as a login failure.
				kotlinx.coroutines.withTimeout(3000L) { AccountWaitTask(account).run() }
			}
			account.element
		}.getOrNull()

		if (user == null) {
			b_2.p("saveCloneFailure","reason"    to "登录失效")
			return
		}

		val client = ServiceLocator.getClient()
		// Registers TMApi in the client's service map only when it is absent, so later saves reuse
		// the same instance.
		if (!client.services.containsKey(TMApi::class.java)) {
			ServiceLocator.putService(
				client.retrofit,
				TMApi::class.java,
				"null cannot be cast to non-null type kotlin.Any",
				client.services,
				TMApi::class.java
			)
		}
		val api = client.services[TMApi::class.java] as TMApi
		val ret = api.updateTrialClone(content.voiceId, 6)

		with(cloneItem) {

			if (ret.isSuccess) {
				b_2.p("saveCloneSuccess","plan" to cloneItem.planName())
				viewModel.updateItem(model, CloneSaveResultMapper(viewModel, 0))
			}

			if (!ret.isSuccess) {
				b_2.p("saveCloneFailure","reason"    to "登录失效")
				when (ret.status) {
					401 -> {
						b_2.p("saveCloneFailure","reason"    to "toekn无效")
						val data = ret.message
						viewModel.updateItem(model) {
							copy(errorText = data)
						}
						viewModel.eventChannel.emit(TokenExpiredAction)
					}

					10001 -> {
						b_2.p("saveCloneFailure","reason" to "金币不足")
						val account = AccountManager.getNewAccount()
						viewModel.eventChannel.emit(
							CoinsNotEnough(
								getFormattedString(
									R.string.error_paid_coin_not_enough_xx,
									0,
									"0",
									(account?.voiceClone ?: 0).toString()
								)
							)
						)
					}

					else -> {
						b_2.p("saveCloneFailure","reason" to "其他原因")
						viewModel.updateItem(model) {
							copy(playSource = null)
						}
					}
				}
			}
		}
	}
}
