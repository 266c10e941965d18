package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui2.LanguageListAdapter
import app.base.BaseFragment
import app.flow.DispatchLambda
import app.voice2.ViewModelProviderHelper
import com.melvaria.android.databinding.FragmentVoiceSettingEmotionBinding
import kotlinx.coroutines.launch

/** The emotions page of the voice-setting dialog under the name its collectors use. */
typealias HostFragment = SearchScreen

class SearchScreen : BaseFragment<FragmentVoiceSettingEmotionBinding, StateViewModel>() {

    val adapter = LanguageListAdapter(
        viewType = 2,
        onItemClick = DispatchLambda(this, 17)
    )

    override fun inflateBinding(): FragmentVoiceSettingEmotionBinding = FragmentVoiceSettingEmotionBinding.inflate(layoutInflater)

    /**
     * The view model comes from the fragment that shows the dialog, not from this one, so the state is
     * that fragment's.
     */
    override fun createViewModel(): StateViewModel =
        ViewModelProviderHelper(requireParentFragment().requireParentFragment()).get(StateViewModel::class.java)

    override fun onViewReady(
        savedInstanceState: Bundle?
    ) {
        binding.rv.adapter = adapter
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        binding.rv.setHasFixedSize(true)

        // Both collectors run in the fragment's lifecycleScope and are cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(block = LifecycleCollectLambda2(this))

        lifecycleScope.launch { LifecycleStateLambda(this@SearchScreen).run() }
    }

    companion object

}
