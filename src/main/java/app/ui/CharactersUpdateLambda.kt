/*
 * Shows the account's character count, formatted by MineFragment.formatCount, in the voiceover
 * fragment's characters view, or "0" when the account is null.
 */
package app.ui

import android.widget.TextView
import com.melvaria.android.databinding.FragmentVoiceoverBinding
import com.melvaria.common.reposity.bean.NewAccount

class CharactersUpdateLambda(private val fragment: VoiceoverFragment) : suspend (NewAccount?) -> Unit {

    override suspend fun invoke(account: NewAccount?) {
        val tvCharacters: TextView = (fragment.binding as FragmentVoiceoverBinding).tvCharacters
        tvCharacters.text = account?.let { MineFragment.formatCount(it.characters) } ?: "0"
    }
}
