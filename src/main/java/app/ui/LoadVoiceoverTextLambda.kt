/*
 * Fills the voiceover fragment's text box with the content of the account loaded through the
 * database DAO.
 */
package app.ui

import com.melvaria.android.databinding.FragmentVoiceoverBinding
import app.retrofit.scope.MelvaRiaDatabaseAccess
import app.voice2.AccountOps

class LoadVoiceoverTextLambda(
    private val owner: VoiceoverFragment
) {
    suspend fun run() {
        // The cast throws ClassCastException when the binding is not a FragmentVoiceoverBinding.
        val binding = owner.getBinding() as FragmentVoiceoverBinding
        // The text field is taken before the load suspends
        val editBox = binding.etText
        val dao = MelvaRiaDatabaseAccess.getDao()
        val account = AccountOps.loadAccount(dao)
        // A null account or null content sets the text to null.
        editBox.text = account?.content
    }
}
