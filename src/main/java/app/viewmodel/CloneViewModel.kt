package app.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.melvaria.android.ui.ixnenex.VoiceCloningActivity
import kotlinx.coroutines.launch
import spannable.SpannableBuilder

/**
 * VoiceSecondFragment's actions under the name it calls them by: kind 0, a tapped voice becomes the
 * chosen voice (VoiceListViewModel.selectVoice); kind 2 makes the empty My Voice tab's text a link in the primary
 * colour; kind 3, the tap on such a link, opens the clone screen.
 */
class CloneViewModel(private val fragment: VoiceSecondFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> fragment.viewModel.let { vm -> vm.viewModelScope.launch { vm.selectVoice((p1 as VoiceItem).voice) } }
            2 -> SpannableBuilder.addClickable(p1 as SpannableBuilder, null, fragment.getColor2(com.melvaria.common.R.color.primary), CloneViewModel(fragment, 3), 6)
            else -> fragment.startActivity(Intent(fragment.requireContext(), VoiceCloningActivity::class.java))
        }
    }
}
