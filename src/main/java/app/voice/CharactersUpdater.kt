/*
 * Shows the account's characters value, formatted by MineFragment.formatCount, in tvCharacters; a
 * null account sets null text.
 */
package app.voice

import com.melvaria.common.reposity.bean.NewAccount
import app.util.CoroutineUtils

/**
 * Characters updater.
 * 角色更新器。
 */
internal class CharactersUpdater(
    private val fragment: MultiVoiceFragment
) {
    suspend fun update(account: NewAccount?) {
        fragment.binding.tvCharacters.text = account?.let { app.ui.MineFragment.formatCount(it.characters) }
    }
}
