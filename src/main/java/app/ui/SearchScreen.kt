package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui2.LanguageListAdapter
import app.base.BaseFragment
import app.ui.ShareTextAction
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.databinding.FragmentVoiceSettingEmotionBinding
import kotlinx.coroutines.launch

class SearchScreen : BaseFragment<FragmentVoiceSettingEmotionBinding, VoiceSettingViewModel>() {

    val mAdapter = LanguageListAdapter(
        type = 2,
        onSelectInvoke = ShareTextAction(this, 17)
    )

    override fun inflateBinding(): FragmentVoiceSettingEmotionBinding = FragmentVoiceSettingEmotionBinding.inflate(layoutInflater)

    /**
     * The view model comes from the parent fragment, not from this one, so the state is the
     * parent's.
     */
    override fun createViewModel(): VoiceSettingViewModel =
        ViewModelProviderHelper(requireParentFragment()).get(VoiceSettingViewModel::class.java)

    override fun onViewReady(
        savedInstanceState: Bundle?
    ) {
        binding.rv.adapter = mAdapter
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        binding.rv.setHasFixedSize(true)

        // Both collectors run in the fragment's lifecycleScope and are cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(block = SelectedPositionCollector(this))

        lifecycleScope.launch(block = StylesCollector(this))
    }

    companion object

}
